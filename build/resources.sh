#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt) and runs aapt, which
# writes R for the app, its extra packages and every AAR package, and the resource package that
# Robolectric loads. Called by Maven in generate-sources with the build folder as $1.
set -e
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$base/src/main/assets" "$target/classes" "$target/test-classes" "$target/unpacked" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages="com.veltera.baseim:com.welvorio:com.zendetia"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/unpacked/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    out="$target/classes"
    case "$name" in androidx.*) out="$target/test-classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out" 2>/dev/null
    done
    case "$name" in androidx.*) continue ;; esac
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" --extra-packages "$packages" -A "$base/src/main/assets" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
