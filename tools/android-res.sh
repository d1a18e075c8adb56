#!/usr/bin/env bash
# Android resources for the build (after the tested recipe in ../shared/BUILD-RECIPE.md).
# Run by exec-maven-plugin in generate-sources: $1 = ${project.basedir}, $2 = ${project.build.directory}.
# Needs the AARs in $2/aars (maven-dependency-plugin copy-dependencies, includeTypes=aar), unzip, and aapt (v1).
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk   # Debian's framework resources (API 29)
gen=$out/generated-sources/r
mkdir -p "$out/aar" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
res=(); pkgs=(com.ralnetra.engine)   # the engine's R shares the app's resources
for aar in "$out"/aars/*.aar; do
  d=$out/aar/$(basename "$aar" .aar)
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  # the AAR's classes go to target/classes, where kotlinc, javac and surefire all see them
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither a format on a framework attr (constraintlayout), <id name="x"/> (aapt2 shorthand) nor android:lStar (API 31 > 29); a local attr named
    # android_lStar keeps the field R.styleable.ColorStateListItem_android_lStar that androidx.core reads
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' {} +
    res+=(-S "$d/res")
    # an R class in the library's package when it has resources of its own
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${assets[@]}" \
  -S "$base/src/main/res" "${res[@]}" \
  -I "$fw" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
PROPS
