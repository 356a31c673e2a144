#!/usr/bin/env bash
# Android build step of the Maven build (generate-sources), run as: build-android.sh JAVA_HOME
# - unpacks the AARs that maven-dependency-plugin copied to target/aars and puts their classes
#   into target/classes;
# - links the app's and the AARs' resources with Debian's aapt, which also writes the R classes;
# - builds native-lib for this host with g++;
# - tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
cd "$(dirname "$0")"
java_home=$1
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/jni $t/test-classes/com/android/tools

res=(-S src/main/res)
assets=()
packages=()
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # aapt1 does not know AAPT2's <id name="x"/> shorthand.
        find "$dir/res" -path '*values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$dir/assets" ]; then assets+=(-A "$dir/assets"); fi
done

aapt package -f -m --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_

g++ -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    -o $t/jni/libnative-lib.so src/main/cpp/native-lib.cpp

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lanbetor.iplt20livescore
EOF
