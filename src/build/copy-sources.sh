#!/usr/bin/env bash
# Makes the build's one source root: src/main/java less the files named (one repo-relative path a line) on
# src/build/excluded-sources.txt (left out until their gaps are filled), plus the SDK stand-ins in stubs/sdk.
# usage: copy-sources.sh <basedir> <out-dir> [yes|no]   ("no": the out-dir was filled by the caller)
set -euo pipefail
BASE=$1; OUT=$2
# no stale classes of an earlier build: android-res.sh unpacks the libraries' classes again
rm -rf "$(dirname "$OUT")/classes"
[ "${3:-yes}" = no ] && exit 0
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
n=0
while IFS= read -r f; do
  case "$f" in ''|'#'*) continue;; esac
  rm -f "$OUT/${f#src/main/java/}"; n=$((n + 1))
done < "$BASE/src/build/excluded-sources.txt"
[ -d "$BASE/stubs/sdk" ] && cp -r "$BASE/stubs/sdk/." "$OUT/"
echo "[copy-sources] $n files left out (src/build/excluded-sources.txt)"
