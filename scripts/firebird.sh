#!/usr/bin/env bash
# Installs Debian's Firebird 3 server (and the fonts of the PDF reports) when absent, starts it on
# loopback, and creates the database that base.ini names from the model's schema when it is absent.
set -euo pipefail
cd "$(dirname "$0")/.."
BANCO=/var/lib/firebird/3.0/data/relatorio.fdb
SUDO=""
[ "$(id -u)" = 0 ] || SUDO=sudo

if ! dpkg -s firebird3.0-server firebird3.0-utils fontconfig fonts-dejavu-core >/dev/null 2>&1; then
	$SUDO apt-get update -q
	$SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -q \
		firebird3.0-server firebird3.0-utils fontconfig fonts-dejavu-core
fi

pidof fbguard >/dev/null || $SUDO /etc/init.d/firebird3.0 start
for _ in $(seq 30); do
	(echo >/dev/tcp/127.0.0.1/3050) 2>/dev/null && break
	sleep 1
done

if ! $SUDO test -f "$BANCO"; then
	eval "$($SUDO grep '^ISC_' /etc/firebird/3.0/SYSDBA.password)"
	# The application's user owns the database, so it needs no grants on the tables.
	isql-fb -q -bail -user "$ISC_USER" -password "$ISC_PASSWORD" <<SQL
CREATE DATABASE 'localhost:$BANCO';
CREATE OR ALTER USER RELATORIO PASSWORD 'relatorio';
GRANT CREATE DATABASE TO USER RELATORIO;
COMMIT;
DROP DATABASE;
SQL
	{
		echo "CREATE DATABASE 'localhost:$BANCO' DEFAULT CHARACTER SET UTF8;"
		cat 002_relatorio/src/main/resources/relatorio.sql
	} | isql-fb -q -bail -user RELATORIO -password relatorio
fi
