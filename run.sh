#!/usr/bin/env bash
# Starts the program: the server stand-in on its default port, then App and the launcher activity under
# Robolectric (com.fenritec.audio.AppRun), saving a PNG of each screen it passes to target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
pid=$(bash stubs/server/start.sh)
trap 'kill "$pid" 2>/dev/null || true' EXIT
mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
