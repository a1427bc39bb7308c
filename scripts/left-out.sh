#!/usr/bin/env bash
# Recomputes the left-out list: starts from the files the full-compile report names (or, with --keep,
# from the pom's current list), then adds every file that fails because of what is left out, until the
# build compiles; writes the list into the pom's <excludes>.
set -euo pipefail
cd "$(dirname "$0")/.."
list=$(mktemp)
if [ "${1:-}" = --keep ]; then
  grep -oE '<exclude>[^<]*</exclude>' pom.xml | sed -E 's|</?exclude>||g' > "$list"
else
  scripts/full-compile.sh > /dev/null
  sed -E "s|^\[ERROR\] $PWD/[^:]*/java/([^:]*):.*|\1|" target/full-compile.errors | sort -u > "$list"
fi
write() {
  python3 - "$list" <<'PY'
import re, sys
names = sorted(set(l.strip() for l in open(sys.argv[1]) if l.strip()))
pom = open("pom.xml").read()
body = "".join("            <exclude>%s</exclude>\n" % n for n in names)
pom = re.sub(r"(<excludes>\n(?:\s*<!--EXCLUDES-->\n)?)(?:\s*<exclude>[^<]*</exclude>\n)*", lambda m: m.group(1) + body, pom, count=1)
open("pom.xml", "w").write(pom)
PY
}
while :; do
  write
  if mvn -B -q compile > target/left-out.log 2>&1; then break; fi
  new=$(grep -E '^\[ERROR\] /.*\.java:\[' target/left-out.log | sed -E "s|^\[ERROR\] $PWD/[^:]*/java/([^:]*):.*|\1|" | sort -u)
  [ -n "$new" ] || { tail -30 target/left-out.log; exit 1; }
  echo "$new" >> "$list"
done
echo "left out: $(sort -u "$list" | wc -l) files"
