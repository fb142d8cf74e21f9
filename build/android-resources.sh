#!/usr/bin/env bash
# Turns the AARs (target/aar, copied there by the dependency plugin) into what the compilers and
# Robolectric read: their classes in target/classes, R classes for the app and for every library package
# that has resources, and the compiled resource package with Robolectric's config pointing at it.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar

mkdir -p "$target/classes"
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  rm -rf "$dir"
  unzip -qo "$file" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  unzip -qo "$dir/classes.jar" -d "$target/classes"
  # aapt (v1) reads the <item type="id"> form only, and the framework it links against (API 29)
  # has no android:lStar.
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[^>]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr name="android:lStar"/>||g' {} +
done

packages=()
res_dirs=()
for dir in "$aar"/*/; do
  [ -d "$dir/res" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  res_dirs+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.belnerel.app
PROPS
