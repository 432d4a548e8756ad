#!/bin/bash
# Packages the program, signs its jars with a key made for this run only, serves them with the
# descriptor from 127.0.0.1:$LANNOZA_PORT (default 8765) and starts the program with javaws.
# LANNOZA_SERVED_VERSION=<v> makes the server offer a descriptor of version <v>: javaws starts
# the committed descriptor, the program compares it with the offered one and offers a restart.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${LANNOZA_PORT:-8765}
tmp=$(mktemp -d)
www=$tmp/www
trap 'kill ${server:-} 2>/dev/null; rm -rf "$tmp"' EXIT

mvn -B -q -DskipTests package
mkdir "$www"
cp vat/target/lannoza-vat-3.4.jar vat/target/lib/*.jar jnlp/index.html "$www"
keytool -genkeypair -keystore "$tmp/key.p12" -storepass lannoza -alias lannoza \
    -keyalg RSA -dname CN=LANNOZA -validity 1 2>/dev/null
for jar in "$www"/*.jar; do
    jarsigner -keystore "$tmp/key.p12" -storepass lannoza "$jar" lannoza >/dev/null
done
sed "s|127.0.0.1:8765|127.0.0.1:$port|" jnlp/lannoza.jnlp > "$www/start.jnlp"
version=${LANNOZA_SERVED_VERSION:-}
sed "${version:+/jnlp.lannoza.version/s|value=\"[^\"]*\"|value=\"$version\"|}" "$www/start.jnlp" \
    > "$www/lannoza.jnlp"

python3 -m http.server --bind 127.0.0.1 --directory "$www" "$port" &
server=$!
sleep 1
javaws -Xnofork -Xtrustall "http://127.0.0.1:$port/start.jnlp"
