// Stand-in for the app's backend storage: the one in-memory store that rest.js (the REST API) and
// game.js (the socket.io game server) share while server.js runs. Nothing is written to disk.
//
// Data (plain objects; read and write them directly):
//   users        Map<id, user>  REST accounts. user = { id, email, password, nick, network, soc_id,
//                  lang, avatar: {data: Buffer, type, name} | null,
//                  purchases: [] (store purchases the app reported; none = unpaid), game_token, created }
//   tokens       Map<game_token, gameUser>  game players (anonymous or linked to a REST user).
//                  gameUser = { user_id, game_token, user_name, user_pick, user_language,
//                  dict_language, status, wins, loose, geo: {country_code, country_name},
//                  knowledge_level, user_rating, version, total_score, match_score, game_level,
//                  w_strike, l_strike }   (the app's game.game.model.User fields)
//   online       Map<game_token, gameUser>  players whose socket is connected now (game.js keeps it)
//   games        [] finished games: { game_id, users: [gameUser copies], winner, looser (tokens),
//                  dict_language, is_tournament: 0|1, finish_at (s) }  (game.js pushes via recordGame)
//   grades       [] uploaded lesson grades: { user_id, ...the app's Grades fields }
//   marks        Map<user_id, [sync]> uploaded slide marks (Sync objects), replaced per slide key
//   rates        [] lesson statistics: { user_id, rate, time, lang, at }
//   scores       [] every addScore: { game_token, points, lang, at } (game ratings sum these per period)
//   lessons      [] game lesson uploads: { user_id, lang, game_token, score, learnObjectType, objectId, at }
//   memorize     [] memorize scores: { user_id, lang, game_token, score, wrongs, date, learnObjectType, at }
//   reports      [] abuse reports;  certificates [] certificate requests;  resets [] password resets
//   gameConfig   [] game settings {id, name, descr, value, field, values} (e.g. game_start_timeout)
//
// Functions:
//   createUser(fields) -> user            findUserByEmail(email)    findSocialUser(network, soc_id)
//   gameUser(fields) -> gameUser          get-or-create by fields.game_token (new token when absent);
//                                         copies the other given fields onto it; links user_id
//   newToken() -> string                  addScore(token, points[, lang]) -> gameUser: adds to total_score,
//                                         game_level and store.scores (lang defaults to its dict_language)
//   levelOf(total_score) -> game_level    (level + progress/1000, 100 points a level)
//   recordGame(game)                      stores a finished game and counts wins / losses / strikes
//   now() -> seconds
const crypto = require('crypto');

const store = {
  users: new Map(),
  tokens: new Map(),
  online: new Map(),
  games: [],
  scores: [],
  grades: [],
  marks: new Map(),
  rates: [],
  lessons: [],
  memorize: [],
  reports: [],
  certificates: [],
  resets: [],
  nextUserId: 1,
  // game settings served by GET /game/config (the app's game.model.Config items)
  gameConfig: [
    ['game_start_timeout', '5'], ['slide_transfer_delay', '1400'], ['rate_app_after_wins_count', '3'],
    ['game_level_subscription', '0'], ['game_level_subscription_level', '5'],
    ['download_update_after_games_count', '5'], ['game_loose_count', '3'], ['help_block_level', '3'],
    ['tournament_games_per_week', '10'],
  ].map(([name, value], i) => ({ id: i + 1, name, descr: name.replace(/_/g, ' '), value, field: 'int', values: '' })),
};

store.now = () => Math.floor(Date.now() / 1000);

store.newToken = () => crypto.randomBytes(16).toString('hex');

store.createUser = (fields) => {
  const user = Object.assign({
    id: store.nextUserId++, email: null, password: null, nick: '', network: null, soc_id: null,
    lang: null, avatar: null, purchases: [], game_token: null,
    created: store.now(),
  }, fields);
  store.users.set(user.id, user);
  return user;
};

store.findUserByEmail = (email) => {
  const e = String(email || '').trim().toLowerCase();
  for (const u of store.users.values()) if (u.email && u.email.toLowerCase() === e) return u;
  return null;
};

store.findSocialUser = (network, socId) => {
  for (const u of store.users.values()) {
    if (u.network === network && u.soc_id === String(socId)) return u;
  }
  return null;
};

store.levelOf = (total) => {
  const points = Math.max(0, Math.floor(total || 0));
  return 1 + Math.floor(points / 100) + (points % 100) * 10 / 1000;
};

store.gameUser = (fields) => {
  fields = fields || {};
  let gu = fields.game_token ? store.tokens.get(fields.game_token) : null;
  if (!gu) {
    gu = {
      user_id: 0, game_token: fields.game_token || store.newToken(), user_name: 'No Name', user_pick: '',
      user_language: 0, dict_language: 0, status: 0, wins: 0, loose: 0,
      geo: { country_code: 'xx', country_name: '' }, knowledge_level: 0, user_rating: 0, version: 5,
      total_score: 0, match_score: 0, game_level: 1, w_strike: 0, l_strike: 0,
    };
    store.tokens.set(gu.game_token, gu);
  }
  for (const [k, v] of Object.entries(fields)) if (v !== undefined && v !== null && k !== 'game_token') gu[k] = v;
  const user = gu.user_id ? store.users.get(Number(gu.user_id)) : null;
  if (user) {
    user.game_token = gu.game_token;
    if (!fields.user_name && user.nick) gu.user_name = user.nick;
  }
  return gu;
};

store.addScore = (token, points, lang) => {
  const gu = store.gameUser({ game_token: token });
  points = Math.max(0, Number(points) || 0);
  store.scores.push({ game_token: gu.game_token, points, lang: Number(lang || gu.dict_language) || 0, at: store.now() });
  gu.total_score = (gu.total_score || 0) + points;
  gu.game_level = store.levelOf(gu.total_score);
  return gu;
};

store.recordGame = (game) => {
  const g = Object.assign({ finish_at: store.now(), is_tournament: 0 }, game,
    { users: (game.users || []).map((u) => Object.assign({}, u)) });
  store.games.push(g);
  for (const u of g.users || []) {
    const gu = store.tokens.get(u.game_token);
    if (!gu) continue;
    if (g.winner === gu.game_token) { gu.wins++; gu.w_strike++; gu.l_strike = 0; }
    else if (g.looser === gu.game_token) { gu.loose++; gu.l_strike++; gu.w_strike = 0; }
  }
  return g;
};

module.exports = store;
