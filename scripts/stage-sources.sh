#!/usr/bin/env bash
# Copies src/main/java, less the files listed in README.md's "Not in the build" block (one path a
# line, relative to src/main/java, then "# reason"), to the directory that Kotlin and javac compile:
#   stage-sources.sh DEST
set -euo pipefail
DEST=$1
rm -rf "$DEST"; mkdir -p "$DEST"
cd src/main/java
HELD=$(sed -n '/^```held-out$/,/^```$/{/^```/d;s/[[:space:]].*//;/^$/d;p}' ../../../README.md)
find . -type f | sed "s|^\./||" | sort | { grep -vxF -f <(echo "$HELD") || true; } | while read -r f; do
  mkdir -p "$DEST/$(dirname "$f")"; cp "$f" "$DEST/$f"
done
echo "stage-sources: $(find "$DEST" -type f | wc -l) files in the build, $(echo "$HELD" | grep -c . || true) held out"
