#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that Maven copied to target/aar onto the class
# path, builds the question database asset and runs Debian's aapt, which writes R and the
# resources.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/aar-ids $t/assets $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/aar-ids/values $t/assets/databases $t/generated-sources/r

res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done

# The AARs' values are written for aapt2; rewrite what aapt rejects and declare every id they use.
find $t/aar-x -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name="([^"]*)"[^/]*\/>/<item type="id" name="\1"\/>/g' \
  -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
  -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
{
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' $t/aar-x/*/res | sed -E 's/@\+?id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > $t/aar-ids/values/ids.xml

# The question database: the SQL, then Question and Solution stored as SingleItem reads them,
# Base64 of AES/ECB/PKCS5 under its key.
db=$t/assets/databases/1
sqlite3 $db < src/main/db/questions.sql
key=$(sed -n 's/.*KEY = "\(.*\)".*/\1/p' src/main/java/com/solverix/gremath/datahelper/SingleItem.kt | od -An -tx1 | tr -d ' \n')
enc() { printf '%s' "$1" | openssl enc -aes-128-ecb -K "$key" -base64 -A; }
{
  echo 'BEGIN;'
  sqlite3 $db "SELECT name FROM sqlite_master WHERE type='table' AND sql LIKE '%Solution%'" |
  while IFS= read -r table; do
    sqlite3 -separator $'\t' $db "SELECT Ques_id, Question, Solution FROM \`$table\`" |
    while IFS=$'\t' read -r id question solution; do
      echo "UPDATE \`$table\` SET Question='$(enc "$question")', Solution='$(enc "$solution")' WHERE Ques_id=$id;"
    done
  done
  echo 'COMMIT;'
} | sqlite3 $db

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S $t/aar-ids \
  -A $t/assets -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $t/resources.ap_
