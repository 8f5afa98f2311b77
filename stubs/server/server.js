// Stand-in for the app's servers: one http server on 127.0.0.1 serving the REST backend (rest.js)
// and the game's socket.io server (game.js, when present) on the same port, over one shared
// in-memory store (store.js). Port: argv[2] or env PORT (0 = any free port); prints "LISTENING <port>".
const fs = require('fs');
const http = require('http');
const path = require('path');
const store = require('./store');
const rest = require('./rest');

const port = Number(process.argv[2] || process.env.PORT || 0);
const server = http.createServer(rest.handle);
const io = require('socket.io')(server, { serveClient: false });
if (fs.existsSync(path.join(__dirname, 'game.js'))) require('./game.js').attach(io, store);

server.listen(port, '127.0.0.1', () => console.log('LISTENING ' + server.address().port));
