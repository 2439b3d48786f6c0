#!/usr/bin/env bash
# Makes the backend stand-in's certificate for the code's host names, and a trust store holding it.
set -euo pipefail
dir=$1
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
names=api.example,api-staging.example,api-prod.example,withdraw-staging.example,withdraw-prod.example,www.baidu.com
san=$(echo "$names" | sed 's/\([^,]*\)/dns:\1/g')
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext "SAN=$san" -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit
keytool -exportcert -alias stub -keystore "$dir/server.p12" -storepass changeit -file "$dir/stub.cer"
keytool -importcert -noprompt -alias stub -file "$dir/stub.cer" -keystore "$dir/trust.p12" \
    -storetype PKCS12 -storepass changeit
