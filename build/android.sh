#!/usr/bin/env bash
# Called by the pom in generate-sources, from target/: puts each AAR's classes on the class path
# (aars/ into classes/, test-aars/ into test-classes/), then links the app's resources with the
# libraries' through Debian's aapt: R for the app and each library package, and resources.ap_,
# the resource package (with the app's assets) that Robolectric loads.
# Arguments: the project's base folder, the framework resource package to link against.
set -e
base=$1
framework=$2
res=
pkgs=

unpack() {
    for f in "$1"/*.aar; do
        n=$(basename "$f" .aar)
        rm -rf "aar/$n"
        unzip -qo "$f" -d "aar/$n"
        for j in "aar/$n/classes.jar" "aar/$n"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2"
        done
        [ "$2" = classes ] || continue
        [ -d "aar/$n/res" ] && res="$res -S aar/$n/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' "aar/$n/AndroidManifest.xml" | head -1)"
    done
}

mkdir -p aar classes test-classes generated-sources/r
unpack test-aars test-classes
unpack aars classes
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" $res -A "$base/src/main/assets" --extra-packages "${pkgs#:}" -J generated-sources/r \
    -F resources.ap_
