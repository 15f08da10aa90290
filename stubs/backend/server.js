// Stand-in for the app's own backend, which can't be had here: a plain Node HTTP server with no
// packages. It answers the POST calls of networkcall.IGoogleApi at the same paths, computing each
// answer from the request and from data.json beside it; enquiries are kept in memory.
// Start: node stubs/backend/server.js [port]  (port 8077 unless given, where CommonUrl.BASE_URL points)
const http = require('http');
const data = require('./data.json');

const enquiries = [];

const calls = {
  apicheckstarlinegamestatus(request) {
    const game = data.starline_games.find((g) => g.game_id === String(request.game_id));
    if (!game) return { status: 'false', msg: 'No starline game with id ' + request.game_id };
    return { status: 'true', game_status: game.game_status };
  },
  apisubmitcontactus(request) {
    const missing = ['user_name', 'mobile', 'email', 'enquiry'].find((field) => !request[field]);
    if (missing) return { status: 'false', msg: 'Please send ' + missing };
    enquiries.push(request);
    return { status: 'true', msg: 'Thank you ' + request.user_name + ', your enquiry number is ' + enquiries.length };
  },
  apihowtoplay: () => ({ status: 'true', content: data.how_to_play }),
  apihowtoplay1: () => ({ status: 'true', content: data.how_it_works }),
  apireviewstatus: () => ({ status: 'true', rvstatus: data.rvstatus }),
  apistarlinegame: () => ({ status: 'true', content: data.starline_games }),
};

http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => (body += chunk));
  req.on('end', () => {
    const call = calls[req.url.slice(1)];
    let request;
    try {
      request = JSON.parse(body || '{}');
    } catch (e) {
      request = null;
    }
    if (req.method !== 'POST' || !call || !request) {
      res.writeHead(request ? 404 : 400);
      return res.end();
    }
    const answer = request.app_key ? call(request) : { status: 'false', msg: 'Please send app_key' };
    res.writeHead(200, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(answer));
  });
}).listen(Number(process.argv[2] || 8077), 'localhost', () => console.log('backend listening'));
