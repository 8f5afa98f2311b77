// Stand-in for the game's socket.io server (the app's common.clients.GameServerClientImpl and the old
// game.game.GameServer connect to it): lobby handshake and online counters, pairing with a second
// player or a bot, one game from the app's own content (src/main/assets), invites. Players live in the
// shared store (store.tokens / store.online); finished games go to store.recordGame.
//
// Protocol (event: payload):
//   on connect            -> auth {}
//   user  AuthUser        -> user {user} + ack request; after the ack -> statistic
//   set_status {status}      1 = away (invites to the player are declined), 0 = back
//   ready {question, group_id, is_tournament}
//                            waits for another player with the same content and dictionary, or
//                            plays a bot (token "iamabot...") after 3 ticks; then to both:
//                            ready {game}, timer {game:{status, timer}} 3, 2, 1, game {game}
//   answer Answer         -> answer {game: Answer} to the opponent; the first to answer every card
//                            right wins -> finish {game} with winner, looser and match_score
//   reset                 -> leaves the search or the game; the opponent gets reset {}
//   invite {game_token}   -> invite [inviter, ack] to that player; ack 1 starts a cards game for
//                            both, ack 0 (or an absent or away player) -> decline_invite {game_token}
//   accept_invite / decline_invite {game_token: inviter}   the old client's answer to an invite
// The tick is 1 s (env LINGO_GAME_TICK_MS).
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const TICK = Number(process.env.LINGO_GAME_TICK_MS) || 1000;
const ASSETS = path.join(__dirname, '..', '..', 'src', 'main', 'assets');
// GameStatus READY / ACTION / FINISH and the User.WIN / User.LOSE player states
const READY = 2, ACTION = 3, FINISH = 4, IN_GAME = 6, WIN = 8, LOSE = 9;
// Scenarios codes for the cards, in turn: TRUE_FALSE, SELECT_CARD_4_OTHER_LANG, WRITING
const MODES = '532';

function read(file) {
  try {
    return JSON.parse(fs.readFileSync(path.join(ASSETS, file), 'utf8'));
  } catch (e) {
    return {};
  }
}

// Items and title of a playlist of the content (the asked one when it has items, else a random one).
function content(question, playlistId) {
  const pl = read('playlists2.json');
  const kinds = {
    CARDS: ['slides', read('slides.json'), pl.playlists, pl.playlists_slides, '_slide', pl.playlists_translations],
    WORDS: ['words', read('words.json'), pl.words_playlists, pl.playlists_words, '_word', pl.words_playlists_translations],
    PHRASES: ['phrases', read('phrases.json'), pl.phrases_playlists, pl.playlists_phrases, '_phrase', pl.phrases_playlists_translations],
  };
  const [name, data, playlists, links, key, titles] = kinds[question] || kinds.CARDS;
  const itemsOf = (id) => (links || []).filter((l) => Number(l._playlist) === id).map((l) => Number(l[key]));
  let ids = [];
  let id = Number(playlistId) || 0;
  if (id) ids = itemsOf(id);
  if (!ids.length) {
    const full = (playlists || []).filter((p) => itemsOf(p._id).length);
    if (!full.length) throw new Error('no ' + name + ' in ' + ASSETS);
    id = Number(full[Math.floor(Math.random() * full.length)]._id);
    ids = itemsOf(id);
  }
  const translations = data[name + '_translations'] || [];
  const items = (data[name] || []).filter((it) => ids.includes(Number(it._id))).map((it) =>
    Object.assign({}, it, { translations: translations.filter((t) => Number(t[key]) === Number(it._id)) }));
  const title = [];
  for (const t of titles || []) if (Number(t._playlist) === id) title[Number(t._language)] = t.name;
  return { name, id, items, title: Array.from(title, (t) => t || '') };
}

exports.attach = (io, store) => {
  const sockets = new Map(); // game_token -> socket
  const games = new Set();
  let waiting = []; // sockets searching for a game

  const statistic = () => ({ users_online: store.online.size, games_online: games.size });
  const token = (s) => s.player && s.player.game_token;

  function leaveSearch(s) {
    waiting = waiting.filter((w) => w !== s);
    clearTimeout(s.botTimer);
  }

  function start(a, b, ready) {
    [a, b].forEach((s) => s && leaveSearch(s));
    const players = [a.player, b ? b.player : bot(a.player)];
    let c;
    try {
      c = content(ready.question, ready.group_id);
    } catch (e) {
      console.error('[game] ' + e.message);
      return [a, b].forEach((s) => s && s.emit('reset', {}));
    }
    const game = {
      game_id: crypto.randomBytes(8).toString('hex'),
      users: players.map((p) => Object.assign({}, p, { status: IN_GAME, match_score: 0 })),
      status: READY, start_at: store.now(), finish_at: 0, winner: null, looser: null,
      playlist: c.id, playlist_title: c.title, [c.name]: c.items,
      card_modes: c.items.map((it, i) => MODES[i % MODES.length]).join(''),
      game_rules: 0,
    };
    const state = { game, sockets: [a, b], right: {}, wrongs: {}, is_tournament: Number(ready.is_tournament) || 0, timers: [] };
    players.forEach((p) => { state.right[p.game_token] = 0; state.wrongs[p.game_token] = 0; });
    [a, b].forEach((s) => s && (s.game = state));
    games.add(state);
    io.emit('statistic', statistic());

    const send = (event, data) => state.sockets.forEach((s) => s && s.emit(event, data));
    const later = (ticks, fn) => state.timers.push(setTimeout(fn, ticks * TICK));
    // a tick before ready; for an invite at least a second too, so the invited player's game screen
    // is open and listening (it opens on accepting and asks for nothing)
    const lead = ready.invite ? Math.max(1, Math.ceil(1000 / TICK)) : 1;
    later(lead, () => send('ready', { game }));
    [3, 2, 1].forEach((t, i) => later(lead + i + 1, () => send('timer', { game: { status: READY, timer: t } })));
    later(lead + 4, () => {
      game.status = ACTION;
      send('game', { game });
      if (!b) {
        // the bot gets one card right every 3 ticks
        const botToken = players[1].game_token;
        c.items.forEach((it, i) => later(3 * (i + 1), () =>
          answer(state, { game_token: botToken, language_id: players[1].dict_language, slide_id: String(it._id), answer: 1, wrongs: 0 })));
      }
      // a game nobody completes ends after 10 ticks a card, on the score
      later(10 * c.items.length + 1, () => finish(state, null));
    });
  }

  function bot(player) {
    return {
      user_id: 0, game_token: 'iamabot' + crypto.randomBytes(6).toString('hex'), user_name: 'Robot', user_pick: '',
      user_language: player.user_language, dict_language: player.dict_language, status: IN_GAME, wins: 0, loose: 0,
      geo: { country_code: 'xx', country_name: '' }, knowledge_level: player.knowledge_level, user_rating: 0,
      version: player.version, total_score: 0, match_score: 0, game_level: player.game_level, w_strike: 0, l_strike: 0,
    };
  }

  function answer(state, a) {
    if (state.game.status !== ACTION || !(a.game_token in state.right)) return;
    if (Number(a.answer) === 1) state.right[a.game_token]++;
    state.wrongs[a.game_token] += Number(a.wrongs) || 0;
    state.sockets.forEach((s) => s && token(s) !== a.game_token && s.emit('answer', { game: a }));
    const steps = state.game.card_modes.length;
    if (state.right[a.game_token] >= steps) finish(state, a.game_token);
  }

  function stop(state) {
    state.timers.forEach(clearTimeout);
    state.sockets.forEach((s) => s && s.game === state && (s.game = null));
    games.delete(state);
    io.emit('statistic', statistic());
  }

  function finish(state, winner) {
    const game = state.game;
    if (game.status === FINISH) return;
    const score = (t) => state.right[t] * 10 - state.wrongs[t];
    const [p0, p1] = game.users.map((u) => u.game_token);
    winner = winner || (score(p1) > score(p0) ? p1 : p0);
    const looser = winner === p0 ? p1 : p0;
    Object.assign(game, { status: FINISH, finish_at: store.now(), winner, looser });
    store.recordGame({ game_id: game.game_id, users: game.users, winner, looser,
      dict_language: game.users[0].dict_language, is_tournament: state.is_tournament });
    game.users = game.users.map((u) => {
      const stored = store.tokens.has(u.game_token) ? store.addScore(u.game_token, Math.max(0, score(u.game_token))) : u;
      return Object.assign({}, stored, { status: u.game_token === winner ? WIN : LOSE, match_score: score(u.game_token) });
    });
    state.sockets.forEach((s) => s && s.emit('finish', { game }));
    stop(state);
  }

  function quit(s) {
    leaveSearch(s);
    const state = s.game;
    if (!state || state.game.status === FINISH) return;
    state.sockets.forEach((o) => o && o !== s && o.emit('reset', {}));
    stop(state);
  }

  function invite(from, to, ack) {
    const target = sockets.get(to);
    if (!target || target.away || target.game || !from.player) return decline(from, to);
    target.emit('invite', from.player, (code) => {
      if (Number(code) === 1 && !from.game && !target.game) start(from, target, { question: 'CARDS', invite: true });
      else decline(from, to);
    });
    return 1;
  }

  function decline(inviter, invitee) {
    if (inviter) inviter.emit('decline_invite', { game_token: invitee });
    return 0;
  }

  io.on('connection', (s) => {
    // Handlers answer an acknowledgement {code} when the client asks for one (the old client does).
    const on = (event, fn) => s.on(event, (data, ack) => {
      const code = fn(data || {});
      if (typeof ack === 'function') ack({ code: code === 0 ? 0 : 1 });
    });

    on('user', (auth) => {
      const account = auth.user_id ? store.users.get(Number(auth.user_id)) : null;
      const player = store.gameUser({
        game_token: auth.game_token || (account && account.game_token) || undefined,
        user_id: auth.user_id, user_name: auth.user_name, user_pick: auth.user_pick,
        user_language: auth.user_language, dict_language: auth.dict_language, version: auth.version,
      });
      if (s.player && s.player.game_token !== player.game_token) sockets.delete(s.player.game_token);
      s.player = player;
      sockets.set(player.game_token, s);
      store.online.set(player.game_token, player);
      s.emit('user', { user: player }, () => s.emit('statistic', statistic()));
      s.broadcast.emit('statistic', statistic());
    });

    on('set_status', (st) => { s.away = Number(st.status) === 1; });

    on('ready', (ready) => {
      if (!s.player || s.game) return 0;
      leaveSearch(s);
      const question = String(ready.question || 'CARDS');
      const peer = waiting.find((w) => w.ready.question === question && w.player.dict_language === s.player.dict_language);
      s.ready = Object.assign({}, ready, { question });
      if (peer) return start(peer, s, peer.ready);
      waiting.push(s);
      s.botTimer = setTimeout(() => start(s, null, s.ready), 3 * TICK);
    });

    on('answer', (a) => s.game && answer(s.game, Object.assign({}, a, { game_token: token(s) })));
    on('reset', () => quit(s));
    on('invite', (t) => invite(s, t.game_token));
    on('accept_invite', (t) => {
      const from = sockets.get(t.game_token);
      if (!from || from.game || s.game) return 0;
      start(from, s, { question: 'CARDS', invite: true });
    });
    on('decline_invite', (t) => decline(sockets.get(t.game_token), token(s)));

    s.on('disconnect', () => {
      quit(s);
      const t = token(s);
      if (t && sockets.get(t) === s) {
        sockets.delete(t);
        store.online.delete(t);
      }
      io.emit('statistic', statistic());
    });

    s.emit('auth', {});
  });
};
