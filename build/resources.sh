#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied into target/aar:
# unpacks each, puts each AAR's classes on the class path (target/classes; androidx.test's on the test one)
# and runs Debian's aapt to make R for the app and the AAR packages, and the resource APK
# that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

for aar in $(find "$target/aar" -name '*.aar'); do
    [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done

res_args=()
packages=()
for manifest in $(find "$target/aar" -name AndroidManifest.xml | sort); do
    dir=$(dirname "$manifest")
    out="$target/classes"
    case "$dir" in */androidx/test/*) out="$target/test-classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" '*.class' -d "$out"
    done
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
    fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/app.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
