#!/usr/bin/env bash
# Developer's compile check (not part of the build): compiles what the build holds now (tracked files of
# src/main/java less src/build/excluded-sources.txt, tracked stubs/sdk) plus the files or folders named,
# in a private build dir, and prints the compiler's errors (Kotlin first; javac runs once Kotlin is clean).
# usage: src/build/probe.sh <name> [path ...]     (paths under src/main/java or stubs/sdk, files or folders)
set -uo pipefail
cd "$(dirname "$0")/../.."
NAME=$1; shift
B=/tmp/probe-$NAME; OUT=$B/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
declare -A EX=()
while IFS= read -r f; do case "$f" in ''|'#'*) ;; *) EX[$f]=1;; esac; done < src/build/excluded-sources.txt
copy() { local f=$1 rel; case "$f" in src/main/java/*) rel=${f#src/main/java/};; stubs/sdk/*) rel=${f#stubs/sdk/};; *) return;; esac
  [ -f "$f" ] || return 0; mkdir -p "$OUT/$(dirname "$rel")"; cp "$f" "$OUT/$rel"; }
git ls-files src/main/java stubs/sdk | while IFS= read -r f; do [ -n "${EX[$f]:-}" ] || copy "$f"; done
for p in "$@"; do
  p=${p%/}
  if [ -d "$p" ]; then find "$p" -type f \( -name '*.java' -o -name '*.kt' \) | while IFS= read -r f; do copy "$f"; done
  else copy "$p"; fi
done
mvn -B -o compile -Dlingo.buildDir="$B" -Dlingo.copy=no > "$B/log.txt" 2>&1
rc=$?
grep -E '^\[ERROR\] (/|e: )|^\[ERROR\] .*(\.kt|\.java)|^e: |While analysing|android-res|aapt|error:' "$B/log.txt" | grep -v 'Failed to execute goal' | sed "s#file://##; s#$OUT/##" | sort -u
[ $rc = 0 ] && echo "[probe] OK" || echo "[probe] FAILED (full log: $B/log.txt)"
exit $rc
