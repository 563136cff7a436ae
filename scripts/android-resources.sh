#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml): unpacks the AARs that Maven copied to
# target/aars, puts their classes into target/classes, runs Debian's aapt over the app's resources
# and theirs, writes R (and R2 for ButterKnife) for every package, and Robolectric's test config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

# The packages whose R the app's code imports.
packages=(com.cyvevo.api com.cyvevo.login com.cyvevo.users com.cyvevo.classes com.cyvevo.patriarch com.cyvevo.player)
res=()
# Unzips a jar's classes; unzip exits 11 when the jar has no META-INF to leave out.
classes() { unzip -qqo "$1" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then classes "$jar"; fi
    done
    # support-v4 (and what it brings) is there for ARouter's classes only: its resources stay out.
    case $name in com.android.support.* | android.arch.*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # This aapt reads an id declared as <item type="id" name="x"/> only.
        find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

# ButterKnife's annotations need constant ids: R2 is R under another name.
for r in $(find "$t/generated-sources/r/com/cyvevo" -name R.java); do
    sed 's/^public final class R {/public final class R2 {/' "$r" > "$(dirname "$r")/R2.java"
done

# ARouter's annotation processor (unpacked to target/processor) knows the support library's Fragment,
# not AndroidX's: rename it in the processor's classes, as Android's Jetifier does in an AndroidX build.
for c in "$t"/processor/com/alibaba/android/arouter/compiler/{utils/Consts,processor/RouteProcessor,processor/AutowiredProcessor}.class; do
    perl -0777 -pi -e 's/\x01\x00\x1fandroid\.support\.v4\.app\.Fragment/\x01\x00\x1eandroidx.fragment.app.Fragment/g' "$c"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.cyvevo.classstudent
PROPS
