#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars
# (main ones into target/classes, test-only ones into target/test-classes), links the app's
# resources with theirs through aapt into target/app.ap_, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
out=$PWD/target
rm -rf "$out/aar" "$out/generated-sources/aapt"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/aapt"
res=()
packages=()
for aar in "$out"/aars/main/*.aar "$out"/aars/test/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    case $aar in
        */aars/main/*) classes=$out/classes
                  if [ -d "$dir/res" ]; then
                      res+=(-S "$dir/res")
                      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
                  fi ;;
        *) classes=$out/test-classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out/generated-sources/aapt" -F "$out/app.ap_"
# The R.java in src/main/java is the app's own and is the one compiled.
rm "$out/generated-sources/aapt/com/galvonia/imgsearch/R.java"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.galvonia.imgsearch
PROPS
