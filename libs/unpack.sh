#!/bin/bash
# Unpacks the copied AARs: classes into target/classes (test-only ones into target/test-aar-classes),
# res/ and the manifest into target/aar-res/<artifact>/ for aapt.
set -e
cd target
rm -rf aar-res test-aar-classes && mkdir -p classes aar-res test-aar-classes
unpack() { # aar, classes folder
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    local name; name=$(basename "$1" .aar)
    mkdir -p "aar-res/$name" && cp -r "$tmp/res" "$tmp/AndroidManifest.xml" "aar-res/$name/"
  fi
  rm -rf "$tmp"
}
for a in aar/*.aar; do unpack "$a" classes; done
for a in test-aar/*.aar; do unpack "$a" test-aar-classes; done
