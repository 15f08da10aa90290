#!/usr/bin/env bash
# Starts the app as its host would: the backend replacement in stubs/backend, then Robolectric
# opening the launcher activity against it (AppStart).
set -e
cd "$(dirname "$0")"
node stubs/backend/server.js &
backend=$!
trap 'kill $backend' EXIT
sleep 1
mvn -B -ntp test -Dtest=AppStart
