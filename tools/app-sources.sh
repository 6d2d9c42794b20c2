#!/usr/bin/env bash
# Runs at generate-sources, before android-res.sh. Copies src/main/java to target/app-src without
# the files that pom.xml's <app.excluded> lists (shell globs relative to src/main/java, one a line),
# so that kapt, kotlinc and javac compile only the files that are in the build.
set -euo pipefail
BASE=${1:-$(pwd)}
EXCLUDED=${2:-}
OUT="$BASE/target/app-src"
rm -rf "$OUT"
mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
n=0
cd "$OUT"
shopt -s nullglob globstar
while read -r pattern; do
  [ -n "$pattern" ] || continue
  for f in $pattern; do rm -rf "$f"; n=$((n + 1)); done
done <<< "$EXCLUDED"
echo "app-sources: $(find . -name '*.kt' -o -name '*.java' | wc -l) files in the build, $n left out"
