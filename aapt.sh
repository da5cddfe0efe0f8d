#!/bin/sh
# Unpacks the AARs in target/aar onto the class path; aapt makes R and the resource apk.
set -e
cd target
S=""
P=""
for a in aar/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
    P="$P${P:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p r classes/com/android/tools
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --extra-packages "$P" -J r -F resources.ap_
printf 'android_resource_apk=target/resources.ap_\nandroid_merged_manifest=src/main/AndroidManifest.xml\nandroid_custom_package=com.xd.smartlock\n' \
    > classes/com/android/tools/test_config.properties
