#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied under target/aar, puts their classes on the
# class path (main AARs into target/classes, test AARs into target/test-classes, as Maven puts no
# AAR there) and links the app's resources with theirs by Debian's aapt: R classes into
# target/generated-sources/r, resources and assets into target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res_args=()
packages=()
for scope in main test; do
    out=$t/classes
    if [ $scope = test ]; then out=$t/test-classes; fi
    mkdir -p "$out"
    for aar in $t/aar/$scope/*/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
        done
        rm -f "$out/META-INF/MANIFEST.MF" "$out/module-info.class"
        if [ $scope = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            # aapt 1 rejects the short <id name="x"/> form
            find "$dir/res" -path '*values*' -name '*.xml' \
                -exec sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' {} +
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
    -A src/main/assets -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
