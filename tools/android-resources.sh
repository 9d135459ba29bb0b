#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and builds R.java + the resource apk with Debian's aapt.
set -euo pipefail
T=target
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-resources.sh: needs: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
extract() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
TDIR=$(cd "$T" && pwd)
rm -rf "$T/aar-exploded" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=(-S src/main/res); pkgs=()
for scope in main test; do
  [ "$scope" = main ] && dest="$TDIR/classes" || dest="$TDIR/test-classes"
  for aar in "$TDIR/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$TDIR/aar-exploded/$scope/$(basename "$aar" .aar)"; mkdir -p "$d"; extract "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then extract "$j" "$dest"; fi; done
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
    fi
  done
done
rm -f "$TDIR/classes/META-INF/MANIFEST.MF" "$TDIR/test-classes/META-INF/MANIFEST.MF"
extra_args=(); [ ${#pkgs[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" "${extra_args[@]}" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$(pwd)/$MANIFEST" "$TDIR/resources.ap_" "$pkg" > "$T/test-classes/com/android/tools/test_config.properties"
