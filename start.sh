#!/usr/bin/env bash
# Starts the app under Robolectric, its host here, with the backend replacement (stubs/server),
# and acts out the arguments in order as a user:
#   a text        taps the control that shows that text
#   field=value   types value into the field that shows "field" as its text or hint
#   back          presses Back
# --fresh first forgets the app's files and the server's data from earlier runs.
# Each screen's text is printed; its picture is saved in target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
if [ "${1:-}" = "--fresh" ]; then
  shift
  rm -rf target/start-state target/start-server
fi
printf '%s\n' "$@" > target/start-args.txt
# Shown: the steps and screens, the server's log, the app's errors (E/), and build errors.
mvn -q -B -Pstart test 2>&1 | grep -E '^(===|  |!!|\[server\]|E/|\[ERROR\])' || true
