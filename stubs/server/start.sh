#!/usr/bin/env bash
# Starts the product server stand-in (stubs/server/Server.java) in the background, waits until it
# answers, and prints its pid. Usage: stubs/server/start.sh [port]  (default 18686, the port of the
# app's default server.url). Its log, with the verification codes, is target/server/server-<port>.log.
set -euo pipefail
cd "$(dirname "$0")/../.."
port=${1:-18686}
dir=target/server
mkdir -p "$dir"
log=$dir/server-$port.log
pidfile=$dir/server-$port.pid
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; }
if [ -f "$pidfile" ] && kill -0 "$(cat "$pidfile")" 2>/dev/null && answers; then
  cat "$pidfile"
  exit 0
fi
nohup java stubs/server/Server.java "$port" stubs/server/data.json "$dir" >"$log" 2>&1 &
pid=$!
echo "$pid" >"$pidfile"
for _ in $(seq 1 600); do
  if grep -q "listening on" "$log" && answers; then
    echo "$pid"
    exit 0
  fi
  if ! kill -0 "$pid" 2>/dev/null; then
    cat "$log" >&2
    exit 1
  fi
  sleep 0.1
done
echo "the server stand-in did not answer on port $port" >&2
kill "$pid"
exit 1
