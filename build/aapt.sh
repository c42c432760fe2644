#!/usr/bin/env bash
# Unpacks the AARs, links src/main/res and every AAR's res with Debian's aapt into one resource table and writes
# every R class from it (so all hold the same ids), puts each AAR's classes.jar where javac and Robolectric
# find them (target/classes), and writes Robolectric's test_config.properties.
# Usage: aapt.sh <target dir> <framework-res.apk> <R packages, colon-separated>
set -euo pipefail
target=$1; framework=$2; packages=$3
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
for file in "$target"/aars/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)"
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.peldaria
EOF
