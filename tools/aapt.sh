#!/usr/bin/env bash
# Compile the app's resources together with every AAR's res/ using Debian's aapt (v1).
# usage: aapt.sh <src/main dir> <libraries.txt from AarPrep> <target dir> <extra packages a:b:c> [framework-res.apk[:more.apk]]
# Writes  <target>/generated-sources/aapt/**/R.java    (manifest package + every library package + extras)
#         <target>/aapt/resources.ap_                   (binary resource table + compiled XML, for Robolectric)
#         <target>/generated-test-resources/aapt/com/android/tools/test_config.properties
set -euo pipefail
MAIN=$1 LIBS=$2 TARGET=$3 EXTRA=${4:-} FRAMEWORK=${5:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
I_ARGS=()   # FRAMEWORK may be a colon-separated list of APKs to link against
IFS=: read -r -a FW <<< "$FRAMEWORK"
for f in "${FW[@]}"; do
  [ -f "$f" ] || { echo "$f not found: apt-get install -y android-framework-res" >&2; exit 1; }
  I_ARGS+=(-I "$f")
done
[ -f "$LIBS" ] || { echo "$LIBS not found: build the android-libs module first" >&2; exit 1; }

GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/aapt
CFG=$TARGET/generated-test-resources/aapt/com/android/tools
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$CFG" "$MAIN/assets"

# The manifest package gets its R from aapt anyway; every other package goes to --extra-packages.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -1)
S_ARGS=(-S "$MAIN/res")          # first -S wins: app resources override library ones
PKGS=()
[ -n "$EXTRA" ] && IFS=: read -r -a PKGS <<< "$EXTRA"
while IFS=$'\t' read -r pkg res usesR; do
  [ "$res" != "-" ] && S_ARGS+=(-S "$res")
  # an R class only for libraries whose bytecode reads pkg.R (AarPrep checked), not for all ~50 packages
  [ "$usesR" = "R" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
done < "$LIBS"
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 29 \
  -M "$MAIN/AndroidManifest.xml" -A "$MAIN/assets" "${I_ARGS[@]}" "${S_ARGS[@]}" \
  --extra-packages "$EXTRA_PKGS" -J "$GEN" -F "$OUT/resources.ap_"

# aapt v1 writes a long javadoc table for every styleable (2.3 MB per R.java); javac needs none of it.
find "$GEN" -name R.java -exec perl -0pi -e 's#/[*].*?[*]/##gs; s#\n\s*\n#\n#g' {} +

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets travel inside the .ap_ (-A).
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "[aapt.sh] R for $APP_PKG + $(echo "$EXTRA_PKGS" | tr ':' '\n' | wc -l) packages, $(( ${#S_ARGS[@]} / 2 )) res dirs -> $OUT/resources.ap_"
