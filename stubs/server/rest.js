// Stand-in for the app's REST backend (…/Lingo/API/?a=<action>, the data host, the TTS voice service,
// user pictures, radio/TV lists) and the game server's REST side (/available, /game/…,
// /game/basic/web/…). Every reply is built from what store.js holds or from the content data set.
//
// Content data set: the app's own assets (../../src/main/assets/{playlists2,slides,words,phrases}.json
// and its image zip), version 0. A newer set (a folder with any of those files; missing ones fall
// back to the assets) is served when env LINGO_CONTENT_DIR names it (version LINGO_CONTENT_VERSION,
// default: now), or after POST /stand-in/content with fields dir and version.
// GET /stand-in/store shows what the server holds (users without passwords/pictures, uploads).
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');
const crypto = require('crypto');
const store = require('./store');

const ASSETS = path.resolve(__dirname, '../../src/main/assets');
const content = { dir: ASSETS, version: 0 };
if (process.env.LINGO_CONTENT_DIR) {
  content.dir = path.resolve(process.env.LINGO_CONTENT_DIR);
  content.version = Number(process.env.LINGO_CONTENT_VERSION) || store.now();
}

// ---- the server's own settings, lists and tables ----
const MONEY = { slides_level: 6, slides_level_max: 99, words_level: 0, words_level_max: 99, phrases_level: 0,
  phrases_level_max: 99, tournament_level: 2, max_lifes: 5, lifes_level: 3, ad_interval: 240, ad_level: 6, ad_rotation: 4 };
const STATIONS = [['radio', 'Radio', 'MP3 128 kbit/s'], ['radio', 'Radio Talk', 'AAC 64 kbit/s'], ['tv', 'TV', 'HLS 720p']];
const BANNERS = [['Weekly tournament', [40, 120, 200]], ['Season cup', [200, 120, 40]]];
const cfg = (name, def) => Number((store.gameConfig.find((c) => c.name === name) || {}).value || def);

// ---- content ----
function readJson(name) {
  for (const dir of [content.dir, ASSETS]) {
    const f = path.join(dir, name);
    if (fs.existsSync(f)) return JSON.parse(fs.readFileSync(f, 'utf8'));
  }
  return null;
}
const playlists = () => readJson('playlists2.json') || {};
const languages = () => playlists().languages || [];

function contentText(kind, id, langCode) {
  const lang = languages().find((l) => l.code === langCode);
  const [file, list, key] = { slide: ['slides.json', 'slides_translations', '_slide'],
    word: ['words.json', 'words_translations', '_word'], phrase: ['phrases.json', 'phrases_translations', '_phrase'] }[kind];
  const rows = ((readJson(file) || {})[list] || []).filter((t) => String(t[key]) === String(id));
  const row = rows.find((t) => lang && String(t._language) === String(lang._id)) || rows[0];
  return row ? row.name : null;
}

function lessonConfig(contentType) {
  const pl = playlists();
  const [cats, lists] = [['categories', 'playlists'], ['words_categories', 'words_playlists'],
    ['phrases_categories', 'phrases_playlists']][contentType] || [];
  return (pl[cats] || []).map((c) => ({ _id: c._id, android: c.android || 'free',
    playlists: (pl[lists] || []).filter((p) => p._cat === c._id).map((p) => ({ _id: p._id, android: p.android || 'free' })) }));
}

// ---- generated media ----
function wav(seconds, freq) {
  const rate = 8000, n = Math.max(1, Math.round(rate * seconds)), b = Buffer.alloc(44 + n * 2);
  b.write('RIFF', 0); b.writeUInt32LE(36 + n * 2, 4); b.write('WAVEfmt ', 8); b.writeUInt32LE(16, 16);
  b.writeUInt16LE(1, 20); b.writeUInt16LE(1, 22); b.writeUInt32LE(rate, 24); b.writeUInt32LE(rate * 2, 28);
  b.writeUInt16LE(2, 32); b.writeUInt16LE(16, 34); b.write('data', 36); b.writeUInt32LE(n * 2, 40);
  for (let i = 0; i < n; i++) b.writeInt16LE(Math.round(8000 * Math.sin(2 * Math.PI * freq * i / rate)), 44 + i * 2);
  return b;
}
const speech = (text) => wav(Math.min(2, 0.2 + 0.06 * text.length), 300 + (crypto.createHash('md5').update(text).digest()[0] * 2));

function crc32(buf) {
  let c = ~0;
  for (const x of buf) { c ^= x; for (let k = 0; k < 8; k++) c = (c >>> 1) ^ (0xEDB88320 & -(c & 1)); }
  return ~c >>> 0;
}
function png(w, h, [r, g, bl]) {
  const chunk = (type, data) => {
    const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
    const td = Buffer.concat([Buffer.from(type), data]); const crc = Buffer.alloc(4); crc.writeUInt32BE(crc32(td));
    return Buffer.concat([len, td, crc]);
  };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4); ihdr[8] = 8; ihdr[9] = 2;
  const row = Buffer.alloc(1 + w * 3); for (let x = 0; x < w; x++) row.set([r, g, bl], 1 + x * 3);
  const raw = Buffer.concat(Array(h).fill(row));
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}

// ---- users ----
const hashPass = (p) => crypto.createHash('sha256').update('lingo:' + p).digest('hex');
const userJson = (u) => ({ user_id: u.id, nick: u.nick, email: u.email });
const ok = (u, extra) => ({ response: Object.assign({ status: 1, user_id: u.id, user: userJson(u) }, extra) });
const fail = (error) => ({ response: { status: 0, error } });
const validEmail = (e) => /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(e || '');

function userCreate(f) {
  if (f.network && f.soc_id) {
    const u = store.findSocialUser(f.network, f.soc_id)
      || store.createUser({ network: f.network, soc_id: String(f.soc_id), nick: f.network + f.soc_id, lang: f.lang });
    return ok(u);
  }
  if (!validEmail(f.email) || !f.pass) return fail('E-mail and password are required');
  if (store.findUserByEmail(f.email)) return fail('This e-mail is already registered');
  const nick = f.nick || f.email.split('@')[0];
  return ok(store.createUser({ email: f.email.trim(), password: hashPass(f.pass), nick, lang: f.lang }));
}

function userLogin(f) {
  if (f.network && f.soc_id) return userCreate(f); // a social id signs in its one account, made on first use
  const u = store.findUserByEmail(f.email);
  if (!u) return fail('No user with this e-mail');
  if (u.password !== hashPass(f.pass || '')) return fail('Wrong password');
  return ok(u);
}

function forgotPassword(f) {
  const u = store.findUserByEmail(f.email);
  if (!u) return fail('No user with this e-mail');
  store.resets.push({ user_id: u.id, email: u.email, token: crypto.randomBytes(8).toString('hex'), at: store.now() });
  return { response: { status: 1, message: 'A link to set a new password was sent to ' + u.email } };
}

function userSet(f, files) {
  const u = store.users.get(Number(f.user_id));
  if (!u) return fail('No such user');
  const pic = files['User[userpic]'];
  if (pic) u.avatar = { data: pic.data, type: pic.type || 'image/jpeg', name: pic.filename };
  if (f['User[nick]']) u.nick = f['User[nick]'];
  if (f['User[pass]']) u.password = hashPass(f['User[pass]']);
  return ok(u);
}

// ---- uploads and ratings ----
function parseList(text) {
  try { const v = JSON.parse(text || '[]'); return Array.isArray(v) ? v : [v]; } catch (e) { return null; }
}

function saveGrades(f) {
  const userId = Number(f.user_id), list = parseList(f.grades);
  if (!userId || !list) return { status: 0, error: 'user_id and grades are required' };
  for (const g of list) {
    const row = { user_id: userId, _language: Number(g._language ?? g.language ?? 0), content: Number(g.content || 0),
      scenario: Number(g.scenario || 0), module: Number(g.module || 0), _playlist: Number(g._playlist ?? g.playlist ?? 0),
      grade: Math.max(0, Math.min(100, Number(g.grade || 0))), timestamp: Number(g.timestamp || store.now()) };
    const key = ['user_id', '_language', 'content', 'scenario', 'module', '_playlist'];
    const i = store.grades.findIndex((x) => key.every((k) => x[k] === row[k]));
    if (i < 0) store.grades.push(row); else if (store.grades[i].timestamp <= row.timestamp) store.grades[i] = row;
  }
  return { status: 1 };
}

function saveSync(f) {
  const userId = Number(f.user_id), list = parseList(f.marks);
  if (!userId || !list) return { status: 0, error: 'user_id and marks are required' };
  const marks = store.marks.get(userId) || [];
  for (const m of list) {
    const key = ['language_id', 'slide_id', 'content', 'scenario'];
    const i = marks.findIndex((x) => key.every((k) => x[k] === m[k]));
    if (i < 0) marks.push(m); else if ((marks[i].timestamp || 0) <= (m.timestamp || 0)) marks[i] = m;
  }
  store.marks.set(userId, marks);
  return { status: 1 };
}

function periodStart(period) {
  const d = new Date();
  switch (String(period || 'ALL').toUpperCase()) {
    case 'TODAY': d.setHours(0, 0, 0, 0); break;
    case 'WEEK': d.setHours(0, 0, 0, 0); d.setDate(d.getDate() - 6); break;
    case 'MONTH': d.setHours(0, 0, 0, 0); d.setDate(1); break;
    default: return 0;
  }
  return Math.floor(d.getTime() / 1000);
}

// Lesson points of each user since a time: lesson statistics (balls) plus the user's current grades.
function lessonRanking(period) {
  const since = periodStart(period), sums = new Map();
  const add = (id, n) => sums.set(id, (sums.get(id) || 0) + n);
  for (const r of store.rates) if (r.at >= since) add(r.user_id, r.rate);
  for (const g of store.grades) if (g.timestamp >= since) add(g.user_id, g.grade);
  return [...sums.entries()].filter(([, n]) => n > 0).sort((a, b) => b[1] - a[1])
    .map(([id, sum], i) => ({ position: i + 1, nick: (store.users.get(id) || {}).nick || 'User ' + id, sum_rate: sum, id }));
}

function rateOf(userId, period) {
  const ranking = lessonRanking(period), me = ranking.find((r) => r.id === userId);
  const u = store.users.get(userId);
  return { status: 1, rate: me ? me.sum_rate : 0, position: me ? me.position : ranking.length + 1, nick: u ? u.nick : null };
}

// ---- game ratings ----
function weekStart(offsetWeeks) {
  const d = new Date(); d.setHours(0, 0, 0, 0); d.setDate(d.getDate() - ((d.getDay() + 6) % 7) - 7 * (offsetWeeks || 0));
  return Math.floor(d.getTime() / 1000);
}

function gameRanking(from, to, lang, tournament) {
  const rows = new Map();
  const row = (u) => {
    if (!rows.has(u.game_token)) {
      const gu = store.tokens.get(u.game_token) || u;
      rows.set(u.game_token, { name: gu.user_name, flag: (gu.geo || {}).country_code || 'xx', wins: 0, fails: 0, points: 0, token: u.game_token });
    }
    return rows.get(u.game_token);
  };
  for (const g of store.games) {
    if (g.finish_at < from || g.finish_at >= to || (tournament && !g.is_tournament)) continue;
    if (lang && g.dict_language && Number(g.dict_language) !== Number(lang)) continue;
    for (const u of g.users || []) {
      const r = row(u);
      if (g.winner === u.game_token) r.wins++; else if (g.looser === u.game_token) r.fails++;
    }
  }
  for (const s of store.scores) {
    if (s.at < from || s.at >= to || (lang && s.lang && s.lang !== Number(lang)) || (tournament && !rows.has(s.game_token))) continue;
    row({ game_token: s.game_token }).points += s.points;
  }
  const key = tournament ? (r) => [r.wins, r.points] : (r) => [r.points, r.wins];
  return [...rows.values()].sort((a, b) => key(b)[0] - key(a)[0] || key(b)[1] - key(a)[1])
    .map((r, i) => Object.assign(r, { position: i + 1 }));
}
const page = (list, q) => list.slice(Number(q.start) || 0, (Number(q.start) || 0) + (Number(q.count) || list.length));
const strip = (list) => list.map(({ token, ...r }) => r);

function saveScores(q, f, target, fields) {
  const list = parseList(f.data);
  if (!q.token || !list) return { status: 0, data: null };
  const gu = store.gameUser({ game_token: q.token, user_id: Number(q.id) || undefined });
  let total = 0;
  for (const item of list) {
    const s = typeof item === 'object' ? item : { score: item };
    target.push(Object.assign({ user_id: Number(q.id), lang: Number(q.lang), game_token: q.token, at: store.now() }, fields(s)));
    total += Number(s.score) || 0;
  }
  return { status: 1, data: store.addScore(gu.game_token, total, q.lang) };
}

// ---- routing ----
function api(a, q, f, files) {
  switch (a) {
    case 'user_create': return userCreate(f);
    case 'user_login': return userLogin(f);
    case 'forgot_password': return forgotPassword(f);
    case 'user_get': { const u = store.users.get(Number(f.user_id)); return u ? ok(u) : fail('No such user'); }
    case 'user_set': return userSet(f, files);
    case 'save_sync': return saveSync(f);
    case 'load_sync': return { status: 1, data: store.marks.get(Number(f.user_id)) || [] };
    case 'save_grades': return saveGrades(f);
    case 'get_grades': return { status: 1, grades: store.grades.filter((g) => g.user_id === Number(f.user_id))
      .map(({ user_id, ...g }) => Object.assign(g, { _user: user_id, uploaded: 1 })) };
    case 'get_langs': return languages().map((l) => ({ _id: l._id, code: l.code, name: l.name }));
    case 'check_update_v2': return { status: content.version > Number(q.ver || 0) ? 1 : 0, latest: content.version };
    case 'get_update_v2': return playlists();
    case 'get_slides_v2': return readJson('slides.json') || {};
    case 'get_words_v2': return readJson('words.json') || {};
    case 'get_phrases_v2': return readJson('phrases.json') || {};
    case 'get_playlists_cats_access': return lessonConfig(Number(q.content || 0));
    case 'check_purchase': {
      const u = store.users.get(Number(f.user_id));
      if (u && f.android_product_id && f.receipt) {
        u.purchases.push({ os: f.os, time: Number(f.android_purchase_time), product: f.android_product_id, receipt: f.receipt });
      }
      return { is_premium: u && u.purchases.length ? 1 : 0 };
    }
    case 'get_best': return { status: 1, best: lessonRanking(q.period).map(({ id, ...b }) => b) };
    case 'get_rate': return rateOf(Number(q.user), q.period);
    case 'upload_rate': {
      if (!Number(q.user)) return { status: 0 };
      store.rates.push({ user_id: Number(q.user), rate: Number(q.rate) || 0, time: Number(q.time) || 0, lang: Number(q.lang), at: store.now() });
      return rateOf(Number(q.user), 'ALL');
    }
    case 'get_certificate': {
      if (!f.fullname || !validEmail(f.email)) return { status: 0, error: 'Name and e-mail are required' };
      const userId = Number(f.user_id);
      const tests = store.grades.filter((g) => g.user_id === userId && [-1, 6, 15, 24].includes(g.scenario));
      store.certificates.push(Object.assign({}, f, { tests, at: store.now() }));
      return { status: 1, message: 'The certificate will be sent to ' + f.email };
    }
    case 'abuse': {
      if (!f.card_id || f.abuse_type === undefined || f.abuse_type === '') return { status: 0, error: 'card_id and abuse_type are required' };
      store.reports.push(Object.assign({}, f, { at: store.now() }));
      return { status: 1, message: 'Thank you' };
    }
    default: return null;
  }
}

function game(name, q, f, host) {
  const lang = Number(q.lang) || 0;
  switch (name) {
    case 'available': return { status: 1, data: [...store.online.values()] };
    case 'config': return { status: 1, data: { config: store.gameConfig } };
    case 'games_count': { const since = periodStart('TODAY'); return { status: 1, data: { today_games: store.games.filter((g) => g.finish_at >= since).length } }; }
    case 'get_tournament_status': {
      const played = store.games.filter((g) => g.is_tournament && g.finish_at >= weekStart(0)
        && (g.users || []).some((u) => u.game_token === q.token)).length;
      return { status: 1, data: { time: weekStart(-1) - store.now(), games_played: played,
        games_allowed: Math.max(0, cfg('tournament_games_per_week', 10) - played) } };
    }
    case 'history': return { status: 1, data: page(store.games.filter((g) => (g.users || []).some((u) => u.game_token === q.token))
      .slice().reverse().map((g) => ({ users: g.users, winner: g.winner, looser: g.looser })), q) };
    case 'rating': {
      const end = store.now() + 1, rank = (from) => strip(page(gameRanking(from, end, lang, false), q));
      return { status: 1, data: { day: rank(periodStart('TODAY')), week: rank(weekStart(0)), month: rank(periodStart('MONTH')), total: rank(0) } };
    }
    case 'tournament_table': {
      const end = store.now() + 1, rank = (from, to) => strip(page(gameRanking(from, to, lang, true), q));
      return { status: 1, data: { this_week: rank(weekStart(0), end), prev_week: rank(weekStart(1), weekStart(0)),
        month: rank(periodStart('MONTH'), end), season: rank(0, end) } };
    }
    case 'user_rating': {
      const gu = [...store.tokens.values()].find((t) => Number(t.user_id) === Number(q.id));
      const r = gu && gameRanking(0, store.now() + 1, lang, false).find((x) => x.token === gu.game_token);
      return { status: 1, data: r ? r.position : 0 };
    }
    case 'save_lessons': return saveScores(q, f, store.lessons, (s) => ({ score: Number(s.score) || 0, learnObjectType: s.learnObjectType, objectId: s.objectId }));
    case 'save_memoriser': return saveScores(q, f, store.memorize, (s) => ({ score: Number(s.score) || 0, wrongs: s.wrongs, date: s.date, learnObjectType: s.learnObjectType }));
    case 'moneyConfig': return { status: 1, data: { moneyConfig: languages().map((l) => Object.assign({ dist_lang_id: l._id }, MONEY)) } };
    case 'tournament_banners': {
      const n = Math.min(BANNERS.length, Number(q.count) || BANNERS.length);
      return { status: 1, data: BANNERS.slice(0, n).map(([title], i) => ({ id: i + 1, visibility: 1, name: title,
        file: `http://${host}/app/files/banners/${i + 1}.png`, updated: String(store.now()) })) };
    }
    case 'radio': case 'tv': return { status: 1, data: [].concat(...languages().map((l) => STATIONS.map((s, i) => [s, i])
      .filter(([s]) => s[0] === name).map(([s, i]) => ({ name: `${s[1]} ${l.name}`, format: s[2], languages_id: l._id,
        link: `http://${host}/media/${name}/${l._id}-${i}.wav` })))) };
    default: return null;
  }
}

// ---- http plumbing ----
function readBody(req) {
  return new Promise((resolve, reject) => {
    const parts = [];
    req.on('data', (d) => parts.push(d)).on('end', () => resolve(Buffer.concat(parts))).on('error', reject);
  });
}

function parseBody(req, body) {
  const type = req.headers['content-type'] || '', fields = {}, files = {};
  const m = /multipart\/form-data;.*boundary=(?:"([^"]+)"|([^;]+))/i.exec(type);
  if (m) {
    const sep = Buffer.from('--' + (m[1] || m[2]));
    let pos = body.indexOf(sep);
    while (pos >= 0) {
      const next = body.indexOf(sep, pos + sep.length);
      if (next < 0) break;
      const part = body.slice(pos + sep.length + 2, next - 2), split = part.indexOf('\r\n\r\n');
      const head = part.slice(0, split).toString(), data = part.slice(split + 4);
      const name = (/name="([^"]*)"/.exec(head) || [])[1], filename = (/filename="([^"]*)"/.exec(head) || [])[1];
      if (name !== undefined) {
        if (filename !== undefined) files[name] = { filename, data, type: (/content-type:\s*(\S+)/i.exec(head) || [])[1] };
        else fields[name] = data.toString();
      }
      pos = next;
    }
  } else if (body.length) {
    for (const [k, v] of new URLSearchParams(body.toString())) fields[k] = v;
  }
  return { fields, files };
}

function send(res, code, body, type, extra) {
  const data = Buffer.isBuffer(body) ? body : Buffer.from(typeof body === 'string' ? body : JSON.stringify(body));
  res.writeHead(code, Object.assign({ 'Content-Type': type || 'application/json; charset=utf-8', 'Content-Length': data.length }, extra));
  res.end(data);
}

async function handle(req, res) {
  try {
    const url = new URL(req.url, 'http://' + (req.headers.host || 'localhost'));
    const q = Object.fromEntries(url.searchParams), p = url.pathname.replace(/\/+$/, '') || '/';
    const { fields: f, files } = parseBody(req, await readBody(req));
    const all = Object.assign({}, q, f);
    let m;
    if (p === '/Lingo/API') {
      const out = api(q.a, q, all, files);
      return out === null ? send(res, 404, { status: 0, error: 'Unknown action ' + q.a }) : send(res, 200, out);
    }
    if (p === '/Lingo/voice' || p === '/tts/voice') {
      const kind = q.slide_id ? 'slide' : q.word_id ? 'word' : q.phrase_id ? 'phrase' : null;
      const text = kind ? contentText(kind, q[kind + '_id'], q.lang) : q.word;
      if (!text) return send(res, 404, { status: 0, error: 'Nothing to say' });
      return send(res, 200, speech(text), 'audio/wav', { 'Content-Disposition': 'attachment; filename=voice.wav' });
    }
    if (p === '/languages.json') {
      const langs = languages();
      return send(res, 200, langs.map((l) => ({ lang_id: l._id, lang_code: l.code, lang_direction: l.direction || 'ltr',
        feature_listening: true, names: l.names || Object.fromEntries(langs.map((o) => [String(o._id), l.name])) })));
    }
    if ((m = /^\/app\/files\/userpics\/(\d+)$/.exec(p))) {
      const u = store.users.get(Number(m[1]));
      return u && u.avatar ? send(res, 200, u.avatar.data, u.avatar.type) : send(res, 404, { status: 0 });
    }
    if ((m = /^\/app\/files\/banners\/(\d+)\.png$/.exec(p)) && BANNERS[m[1] - 1]) return send(res, 200, png(64, 32, BANNERS[m[1] - 1][1]), 'image/png');
    if ((m = /^\/media\/(radio|tv)\/[\w-]+\.wav$/.exec(p))) return send(res, 200, wav(3, m[1] === 'tv' ? 660 : 440), 'audio/wav');
    if (p === '/app/packs/images.zip') {
      for (const dir of [content.dir, ASSETS]) {
        const zip = fs.existsSync(dir) && fs.readdirSync(dir).find((n) => n.endsWith('.zip'));
        if (zip) return send(res, 200, fs.readFileSync(path.join(dir, zip)), 'application/zip', { 'Content-Disposition': 'attachment; filename=images.zip' });
      }
      return send(res, 404, { status: 0 });
    }
    if (p === '/stand-in/content' && req.method === 'POST') {
      if (all.dir) content.dir = path.resolve(all.dir);
      content.version = Number(all.version) || store.now();
      return send(res, 200, content);
    }
    if (p === '/stand-in/store') {
      return send(res, 200, JSON.stringify(store, (k, v) => (k === 'password' ? undefined : k === 'avatar' && v ? { type: v.type, size: v.data.length }
        : v instanceof Map ? Object.fromEntries(v) : v)));
    }
    m = /^(?:\/game(?:\/basic\/web)?)?\/(\w+)$/.exec(p);
    const out = m && game(m[1], all, f, req.headers.host);
    return out ? send(res, 200, out) : send(res, 404, { status: 0, error: 'Not found: ' + p });
  } catch (e) {
    console.error(e);
    return send(res, 500, { status: 0, error: String(e.message || e) });
  }
}

module.exports = { handle, content };
