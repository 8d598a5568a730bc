#!/usr/bin/env bash
# Copies src/main/java, less the files named in held-out.txt (one path a line, relative to
# src/main/java, then optionally "# reason"), to the directory that Kotlin and javac compile:
#   stage-sources.sh DEST
set -euo pipefail
DEST=$1
rm -rf "$DEST"; mkdir -p "$DEST"
cd src/main/java
find . -type f | sed "s|^\./||" | sort | { grep -vxF -f <(sed -e "/^#/d" -e "s/[[:space:]].*//" -e "/^$/d" ../../../held-out.txt) || true; } | while read -r f; do
  mkdir -p "$DEST/$(dirname "$f")"; cp "$f" "$DEST/$f"
done
echo "stage-sources: $(find "$DEST" -type f | wc -l) files in the build, $(grep -vc '^#\|^$' ../../../held-out.txt || true) held out"
