#!/usr/bin/env bash
# The full-compile report: compiles every file with the left-out list dropped, and prints the
# number of javac errors per file (most first), then the total. Usage: scripts/full-compile.sh [filter]
cd "$(dirname "$0")/.."
mkdir -p target
mvn -B -q -P full compile > target/full-compile.log 2>&1
grep -E '^\[ERROR\] /.*\.java:\[' target/full-compile.log | sort -u > target/full-compile.errors
sed -E "s|^\[ERROR\] $PWD/([^:]*):.*|\1|" target/full-compile.errors | sort | uniq -c | sort -rn | grep -- "${1:-}"
echo "total: $(wc -l < target/full-compile.errors) errors (target/full-compile.log)"
