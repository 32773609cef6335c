#!/bin/bash
# Runs Debian's aapt over the app's res/ and the AARs' res/: generates com.velnevia.miaolegebi.R and the
# AARs' R classes, the resources apk, and the config by which Robolectric finds them.
set -e
SRC=$(cd ../src/main && pwd)
OUT=$(pwd)/target
mkdir -p "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools" "$SRC/assets"
args=() pkgs=()
for d in ../libs/target/aar-res/*/; do
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$OUT/generated-sources/r"/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$SRC/AndroidManifest.xml" -S "$SRC/res" "${args[@]}" -A "$SRC/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
# Manifest.java of the app's package is committed
rm -f "$OUT/generated-sources/r/com/velnevia/miaolegebi/Manifest.java"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$SRC/AndroidManifest.xml
android_merged_assets=$SRC/assets
android_custom_package=com.velnevia.miaolegebi
PROPS
