#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AAR libraries that
# maven-dependency-plugin copied to <target>/aar-files, puts their classes in target/classes, and runs
# Debian's aapt once over src/main/res and the AARs' res. That makes R for the app package, for every
# module package whose R the code imports (R2 = the same ids under the class name R2) and for each AAR's
# package, plus the resource apk that Robolectric reads (app.ap_, named in test_config.properties), which
# also holds src/main/assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${2:-$PWD/target}; A=$T/aars; G=$T/generated-sources/r
mkdir -p "$A" "$T/classes" "$G"
OWN=com.valsanor.common.base:com.valsanor.module.user:com.miroren.module.home:com.miroren.module.blindbox:com.miroren.module.lottery:com.miroren.module.unboxing
res=(); pkgs=$OWN
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$A/$n
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
    # aapt 10 rejects a format on android: attrs inside declare-styleable
    find "$d" -path '*/res/values*/*.xml' -exec sed -i -E 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/(<attr [^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
    # and an <id/> tag in a values file
    find "$d" -path '*/res/values*/*.xml' -exec sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' {} +
    # and a layout naming an id before the view that declares it
    find "$d" -path '*/res/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  case $n in com.android.support.*|android.arch.*|androidx.test.*) continue ;; esac  # classes only
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs=$pkgs:$pkg
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -J "$G" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk -F "$T/app.ap_"
for p in ${OWN//:/ } com.valsanor.module.main; do
  dir=$G/${p//.//}
  sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
# ARouter's route processor knows only the support library's Fragment: point it at androidx's, as Jetifier
# does on a device. The patched classes come first on javac's class path, where it finds its processors.
unzip -qo "$1/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.jar" 'com/*' -d "$T/classes"
find "$T/classes/com/alibaba/android/arouter/compiler" -name '*.class' -exec \
  perl -0777 -pi -e 's/\x00\x1fandroid\.support\.v4\.app\.Fragment/\x00\x1eandroidx.fragment.app.Fragment/g' {} +
mkdir -p "$T/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valsanor.module.main\n' \
  "$T/app.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
