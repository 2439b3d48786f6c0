#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path and
# packages the app's and the libraries' resources with Debian's aapt into the resource apk that
# Robolectric loads (target/app-resources.ap_). Library R classes are generated; the app's own R
# is the hand-written src/main/java/com/evnora/zjyb/R.java, whose numbers res/values/public.xml keeps.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
classes=$target/classes
rdir=$target/generated-sources/aapt-r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$rdir" "$target/test-classes/com/android/tools"

packages=(com.chuyao.util)
resdirs=()
for dir in $(ls -d "$aars"/*/ | sort); do
    aar=$(ls "$dir"*.aar | head -n 1)
    out=$dir/unpacked
    if [ ! -d "$out" ]; then
        mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
        # aapt (API 29) does not read two aapt2-only constructs
        [ -d "$out/res" ] && find "$out/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g'
    fi
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        resdirs+=(-S "$out/res")
    fi
    if [ -s "$out/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
        packages+=("$pkg")
    fi
done

# Robolectric's own AARs (androidx.test) go on the test class path only.
for aar in "$target"/test-aars/*/*.aar; do
    [ -f "$aar" ] || continue
    unzip -q -o -j "$aar" classes.jar -d "${aar%.aar}"
    unzip -q -o "${aar%.aar}/classes.jar" -d "$target/test-classes"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -J "$rdir" --extra-packages "$extra" \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
    -F "$target/app-resources.ap_"
# The app's R is the hand-written one.
rm -f "$rdir/com/evnora/zjyb/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.ap_
android_custom_package=com.evnora.zjyb
PROPS
