#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that target/aars holds onto the class paths,
# makes R with Debian's aapt, and tells Robolectric where the resources and the manifest lie.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aars/*/*.aar; do
    out=$t/aar/$(basename "$aar" .aar)
    rm -rf "$out" && mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    classes=$t/classes
    [[ $aar == */test/* ]] && classes=$t/test-classes
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ -d "$out/res" ] && res+=(-S "$out/res")
    if [ -s "$out/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
javac -nowarn -d "$t/classes" $(find "$t/generated-sources/r" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=mx.dorvizo.www.iotsmarthome
EOF
