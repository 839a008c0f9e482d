#!/usr/bin/env bash
# Android build steps Maven cannot do itself. Run by exec-maven-plugin in the
# initialize phase, after maven-dependency-plugin copied the AARs to target/aar/{main,test}.
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) go into target/classes
#     (test-only AARs into target/test-classes) so that kotlinc, kapt, javac
#     and surefire all see them (the output dirs are always on those classpaths)
#  2. aapt (v1) links src/main/res + every AAR's res/ against API 29 framework-res:
#     R.java for the app package, extra app packages and every library package
#     that has resources; and target/resources.ap_ (binary resources for Robolectric)
#  3. javac compiles the R classes straight into target/classes
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."

APP_MANIFEST=src/main/AndroidManifest.xml
# packages of the app, besides the manifest package, that have their own R class
APP_EXTRA_PACKAGES="br.com.velmeno.features:br.com.velmeno.payment"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# AAPT2-only syntax that aapt v1 rejects, rewritten in values*/ XML:
#   <id name="x"/>                        -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/>   -> <attr name="android:x"/>  (aapt1: "already defined")
aapt1_compat() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

# start from empty output dirs on every build: kapt sees target/classes (see pom), and
# Hilt's root processor must not find the previous build's generated classes there
rm -rf $T/classes $T/test-classes
mkdir -p $T/classes $T/test-classes
res_args=(); res_dirs=()
lib_pkgs=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $dest
    done
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
      aapt1_compat "$dir/res"
      res_args+=(-S "$dir/res"); res_dirs+=("$dir/res")
      lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/module-info.class $T/classes/META-INF/versions \
       $T/test-classes/META-INF/MANIFEST.MF $T/test-classes/module-info.class $T/test-classes/META-INF/versions

# aapt v1 has no "navigation" resource type: stage src/main/res with res/navigation*/
# moved to res/xml*/ and @navigation/ references rewritten to @xml/; R.navigation is
# added back to every R.java below (same ids as R.xml).
rm -rf $T/app-res; mkdir -p $T/app-res
nav_names=()
for d in src/main/res/*/; do
  name=$(basename "$d")
  case $name in
    navigation*)
      to=$T/app-res/xml${name#navigation}; mkdir -p "$to"
      for f in "$d"*.xml; do
        n=$(basename "$f")
        [ -e "src/main/res/xml${name#navigation}/$n" ] && { echo "res/$name/$n clashes with res/xml" >&2; exit 1; }
        cp "$f" "$to/$n"; nav_names+=("${n%.xml}")
      done ;;
    *) mkdir -p $T/app-res/$name; cp -r "$d". $T/app-res/$name/ ;;
  esac
done
aapt1_compat $T/app-res
if [ ${#nav_names[@]} -gt 0 ]; then
  grep -rlZ --include='*.xml' '@navigation/' $T/app-res | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi

# aapt v1 rejects forward references to ids (e.g. app:startDestination="@id/x" before
# android:id="@+id/x"; also inside material 1.4.0 layouts): declare every @+id up front
mkdir -p $T/aapt1-ids/values
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE --include='*.xml' '@\+id/[A-Za-z0-9_.]+' $T/app-res "${res_dirs[@]}" \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/aapt1-ids/values/ids.xml

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $APP_MANIFEST | head -1)
extra=$(IFS=:; echo "${APP_EXTRA_PACKAGES}${lib_pkgs:+:${lib_pkgs[*]}}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M $APP_MANIFEST \
  -S $T/app-res "${res_args[@]}" -S $T/aapt1-ids "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J $T/generated-sources/r \
  --custom-package "$app_pkg" --extra-packages "$extra" \
  -F $T/resources.ap_

find $T/generated-sources/r -name R.java > $T/r-sources.txt
if [ ${#nav_names[@]} -gt 0 ]; then
  while read -r rjava; do
    {
      echo "    public static final class navigation {"
      for n in "${nav_names[@]}"; do
        v=$(sed -n '/public static final class xml {/,/^    }/s/.* int '"$n"'=\(0x[0-9a-f]*\);/\1/p' "$rjava")
        echo "        public static final int $n=$v;"
      done
      echo "    }"
    } > $T/r-navigation.txt
    sed -i '$d' "$rjava"   # drop the closing brace of class R
    cat $T/r-navigation.txt >> "$rjava"; echo "}" >> "$rjava"
  done < $T/r-sources.txt
fi
javac -nowarn -encoding UTF-8 --release 11 -d $T/classes @$T/r-sources.txt

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$APP_MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-prep: $(ls $T/aar/main/*.aar | wc -l) AARs, R for $app_pkg:$extra"
