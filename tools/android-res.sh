#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar-files, puts their classes on the class path, fixes their res for aapt v1, runs aapt to make
# the R classes and target/resources.ap_, and writes the file through which Robolectric finds them.
# Usage: android-res.sh <project dir> <target dir>
set -euo pipefail
base=$1; target=$2
files=$target/aar-files; aars=$target/aar; res=$target/aar-res; gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
app=com.obneren.standardbicycle

stamp=$target/aar.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$files" -newer "$stamp" -name '*.aar')" ]; then
  rm -rf "$aars" "$res"; mkdir -p "$aars" "$res" "$target/classes" "$target/test-classes"
  for f in "$files"/*.aar; do
    n=$(basename "$f" .aar); unzip -qo "$f" -d "$aars/$n"
    out=$target/classes; [ "$n" = monitor ] && out=$target/test-classes
    for j in "$aars/$n/classes.jar" "$aars/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$out"; done
    [ -d "$aars/$n/res" ] && [ -n "$(ls -A "$aars/$n/res")" ] && cp -r "$aars/$n/res" "$res/$n"
  done
  # aapt v1: <id name=".."/> is unknown, a format on an android: attr in a styleable clashes,
  # and ids must be declared before use
  find "$res" -path '*/values*/*.xml' -exec sed -i -E \
    's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  touch "$stamp"
fi

# overlay order: the app's res first (leftmost wins), then the libraries
order="material navigation-ui navigation-fragment navigation-runtime navigation-common constraintlayout appcompat
  appcompat-resources viewpager2 recyclerview drawerlayout coordinatorlayout transition cardview fragment
  databinding-adapters databinding-runtime lifecycle-runtime lifecycle-viewmodel savedstate core"
args=(); pkgs=()
for n in $order $(ls "$res"); do
  [ -d "$res/$n" ] || continue
  case " ${args[*]-} " in *" $res/$n "*) continue;; esac
  args+=(-S "$res/$n")
done
for d in "$aars"/*; do
  [ -s "$d/R.txt" ] && [ "$(basename "$d")" != monitor ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
pkgs+=(com.obneren.libcommon com.obneren.liblbs)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" -I "$framework" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app
EOF
