#!/usr/bin/env bash
# Unpacks the resolved AARs (Maven can't): their classes go to the class path, their res/ to aapt,
# which makes R for the app and for every AAR's package, and the resource APK Robolectric reads.
# Arguments: the build directory and the app's package.
set -euo pipefail
out=$1; app=$2; base=$(cd "$(dirname "$0")/.." && pwd)
unpack() { # list-file classes-dir
    tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar); dir="$out/aars/$name"
        if [ ! -d "$dir" ]; then mkdir -p "$dir"; (cd "$dir" && jar xf "$aar"); fi
        for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$j" ] && (mkdir -p "$2" && cd "$2" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
        done
        echo "$dir"
    done
}
main=$(unpack "$out/aars-main.txt" "$out/classes")
test=$(comm -13 <(tr ':' '\n' < "$out/aars-main.txt" | sort) <(tr ':' '\n' < "$out/aars-test.txt" | sort) | tr '\n' ':')
echo "$test" > "$out/aars-test-only.txt"
unpack "$out/aars-test-only.txt" "$out/test-classes" > /dev/null
res=(-S "$base/src/main/res"); pkgs=()
for dir in $main; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app
PROPS
