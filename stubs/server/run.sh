#!/usr/bin/env bash
# Stand-in for the app's backend (test/dev use only): compile and start it.
# Needs JDK 17 and Gson 2.11.0 in ~/.m2 (fetched with mvn from /tmp when missing).
# Any arguments go to the server, e.g. ./run.sh --port 18080 --state target/server-state.json
set -euo pipefail
cd "$(dirname "$0")"
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar"
[ -f "$GSON" ] || (cd /tmp && mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.11.0)
rm -rf target/classes && mkdir -p target/classes
javac -Xlint:none -nowarn -cp "$GSON" -d target/classes $(find src -name '*.java')
exec java -cp "target/classes:$GSON" com.elsanex.yunshu.server.Main "$@"
