#!/usr/bin/env bash
# Recomputes build/outside.txt: starts from every source file inside the build and moves out, round by round,
# each file the compilers report an error in, until the build compiles. Run from the checkout.
set -u
cd "$(dirname "$0")/.."
: > build/outside.txt
for i in $(seq 1 40); do
  mvn -q -B -o compile > target/bring-in.log 2>&1 && { echo "compiles after round $i"; exit 0; }
  new=$( (grep -oE "file://$PWD/[^:]*\.(kt|java)" target/bring-in.log | sed 's|file://||'
          grep -oE "$PWD/target/build-src/[^:]*\.(java|kt)" target/bring-in.log) |
        sed -E "s|$PWD/target/build-src/|src/main/java/|; s|$PWD/||" | sort -u)
  [ -z "$new" ] && { echo "errors outside any source file:"; tail -20 target/bring-in.log; exit 1; }
  echo "round $i: $(echo "$new" | wc -l) files out"
  echo "$new" >> build/outside.txt
  sort -u build/outside.txt -o build/outside.txt
done
