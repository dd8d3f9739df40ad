#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes; androidx.test's monitor beside the tests), and has aapt make R and the
# resource package that Robolectric reads. Called by the pom in generate-sources.
set -euo pipefail
aapt=$1; target=$2
root=$(pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-libs" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$target"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$target/aar/$n"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  if [ "$n" = androidx.test.monitor ]; then cp "$d/classes.jar" "$target/test-libs/monitor.jar"; continue; fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
"$aapt" package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_"
# The tree holds Manifest.java (the JPUSH_MESSAGE permission) already: keep that one copy.
rm -f "$target/generated-sources/r/com/ixriza/luanchuan/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ixriza.luanchuan
PROPS
