#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aars
# (their classes into target/classes, androidx.test's from target/test-aars into
# target/test-classes), links the app's resources with theirs through Debian's aapt into
# target/resources.ap_ and the libraries' R classes into target/gen, and tells Robolectric where
# the resources and the manifest are.
set -euo pipefail
t=target
rm -rf $t/aar $t/gen $t/lstar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/gen $t/lstar/res/values
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt1 reads neither <id name=...> nor a format on a re-declared android: attr.
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name="/<item type="id" name="/g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
for a in $t/test-aars/*.aar; do
  unzip -p "$a" classes.jar > $t/test.jar
  unzip -qo $t/test.jar -d $t/test-classes
done
# androidx.core names android:lStar (API 31), which the API 29 framework-res lacks.
echo '<manifest package="android"/>' > $t/lstar/AndroidManifest.xml
cat > $t/lstar/res/values/attrs.xml <<'XML'
<resources>
    <attr name="lStar" format="float" />
    <public type="attr" name="lStar" id="0x01010647" />
</resources>
XML
aapt package -f -x -M $t/lstar/AndroidManifest.xml -S $t/lstar/res -F $t/lstar.apk
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -I $t/lstar.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/gen -F $t/resources.ap_
# The committed R.java stays the app's R.
rm $t/gen/com/syrezo/com/R.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
