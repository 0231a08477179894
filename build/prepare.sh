#!/bin/bash
# Build step (Maven's generate-sources): unpacks the AARs, makes R and the resources apk with aapt,
# stages the sources, and points Robolectric at the manifest and resources.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/staged-src $T/robolectric-config
mkdir -p $T/aar $T/classes $T/staged-src $T/robolectric-config/com/android/tools

res=() pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x "META-INF/*" -d $T/classes 2>/dev/null || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g; s#(<attr[^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

cp -r src/main/java/. $T/staged-src/
[ -d stubs/src ] && cp -r stubs/src/. $T/staged-src/

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $T/staged-src -F $T/resources.apk


cat > $T/robolectric-config/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.search.carcheckscha
P
