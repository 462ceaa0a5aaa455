-- The system tables of the web client (H2 in Oracle mode): the object configuration, the user JDE of
-- environment DV920 with its preferences, library list and role, company constants, security and
-- signature settings, report jobs, the business services' soft coding, service properties and media objects,
-- and the spec-source rows the specs of these tables are generated from (see "Specs" below). Create the
-- database with H2's RunScript from the project's root (see the README); the web client's jdbj.ini, the
-- interop settings and the data source row below name the same JDBC URL.
CREATE SCHEMA SY;
CREATE TABLE SY.F986101 (OMENV CHAR(10), OMOBJNAME CHAR(10), OMOBJTYPE CHAR(4), OMUSERROLE CHAR(10), OMDSNAME CHAR(30), OMSTATUS CHAR(2), OMQBE CHAR(1));
CREATE TABLE SY.F98611 (OMDSNAME CHAR(30), OMDBTYPE CHAR(1), OMSERVER CHAR(30), OMSRVPORT CHAR(5), OMDATABASE VARCHAR(128), OMPHYSDB CHAR(30), OMINSTANCE CHAR(30), OMOWNER CHAR(30), OMUNICODE CHAR(1), OMLOB CHAR(1), OMTRANSLATE CHAR(1), OMDECSHIFT CHAR(1));
CREATE TABLE SY.F0092 (ULUSER CHAR(10), ULAN8 NUMBER(10,0), ULMNI CHAR(10), ULOUTQ CHAR(10), ULJOBQ CHAR(10), ULJPTY CHAR(1), ULOPTY CHAR(1), ULLOGL CHAR(1), ULLOGS CHAR(2), ULLOGM CHAR(1), ULPFL CHAR(10), ULAUTM CHAR(10), ULJOBM CHAR(10), ULKNWM CHAR(10), ULDPTM CHAR(10), ULUTYP CHAR(3), ULPGID CHAR(10), ULMTRV CHAR(1), ULCMDE CHAR(1), ULCLIB CHAR(10), ULINPG CHAR(10), ULLVLD CHAR(1), ULFSTP CHAR(1));
CREATE TABLE SY.F00921 (UOUSER CHAR(10), UOLNGP CHAR(2), UOCTR CHAR(3), UODSEP CHAR(1), UOFRMT CHAR(3), UORTL CHAR(1), UODSTR CHAR(10), UOCO CHAR(5), UODECF CHAR(1), UOVPFX CHAR(4), UOUTZ NUMBER(5,0), UOTFMT NUMBER(3,0), UOACCM CHAR(1));
CREATE TABLE SY.F00922 (UTUSER CHAR(10), UTICDS CHAR(1), UTMKEY CHAR(15), UTCFG CHAR(10));
CREATE TABLE SY.F0093 (LLUSER CHAR(10), LLLL CHAR(10), LLSEQ NUMBER(7,0));
CREATE TABLE SY.F0094 (LMLL CHAR(10), LMDL01 CHAR(30), LMWANF CHAR(1));
CREATE TABLE SY.F00941 (EVENHV CHAR(10), EVPATHCD CHAR(10), EVRLS CHAR(10), EVDL01 CHAR(30));
CREATE TABLE SY.F0010 (CCCO CHAR(5), CCNAME CHAR(30), CCCRYR CHAR(1));
CREATE TABLE SY.F0004 (DTSY CHAR(4), DTRT CHAR(2), DTDL01 CHAR(30), DTCNUM CHAR(1), DTCDL NUMBER(4,0));
CREATE TABLE SY.F0005 (DRSY CHAR(4), DRRT CHAR(2), DRKY CHAR(10), DRLNGP CHAR(2), DRDL01 CHAR(30), DRDL02 CHAR(30), DRSPHD CHAR(10), DRUDCO CHAR(4), DRHRDC CHAR(1));
CREATE TABLE SY.F00085 (DSDSTR CHAR(10), DSSMON NUMBER(4,0), DSSWK NUMBER(3,0), DSSDOW NUMBER(3,0), DSSMIN NUMBER(6,0), DSEMON NUMBER(4,0), DSEWK NUMBER(3,0), DSEDOW NUMBER(3,0), DSEMIN NUMBER(6,0), DSSAVM NUMBER(5,0));
CREATE TABLE SY.F9860 (SIOBNM CHAR(10), SIMD CHAR(60), SIFUNO CHAR(4), SISY CHAR(4), SISYR CHAR(4), SIPARDLL CHAR(10));
CREATE TABLE SY.F00950 (FSUSER CHAR(10), FSOBNM CHAR(10), FSDTAI CHAR(10), FSFSTYPE CHAR(1), FSPTHCD CHAR(10), FSFRVL CHAR(40), FSTHVL CHAR(40), FSEXIT NUMBER(12,0), FSTABID NUMBER(12,0), FSOBID NUMBER(12,0), FSVIEW CHAR(1), FSADD CHAR(1), FSCHNG CHAR(1), FSDLT CHAR(1), FSRUN CHAR(1), FSINST CHAR(1), FSSLCT CHAR(1), FSCOPY CHAR(1), FSSCRL CHAR(1), FSEXCL CHAR(1), FSFPTH CHAR(1), FSPVER CHAR(1), FSCADD CHAR(1));
CREATE TABLE SY.F00950W (WSOID CHAR(50), WSWOTYP CHAR(10), WSWOCAT CHAR(10), WSWOUSER CHAR(30), WSOBNM CHAR(10), WSFMNM CHAR(10), WSVER CHAR(10), WSWOBNM CHAR(30), WSSY CHAR(4), WSSYR CHAR(4), WSWOACTFLG CHAR(1), WSWOSECLVL CHAR(10), WSWOVIEW CHAR(1), WSWODELTPU CHAR(1), WSWOUPDTPU CHAR(1), WSWOADDPU CHAR(1), WSWOADDPR CHAR(1), WSWOACCESS CHAR(1), WSWOSECOPT1 CHAR(20), WSWOSECOPT2 CHAR(20), WSWOSECOPT3 CHAR(20), WSWOSECOPT4 CHAR(20), WSWOVALUE1 CHAR(20), WSWOVALUE2 CHAR(20), WSWOUSERID CHAR(30), WSWOPRGID CHAR(30), WSWOMKEY CHAR(30), WSWOUTIME TIMESTAMP, WSWOSETY CHAR(10), WSWOSUBCAT CHAR(10), WSWOOBNMS CHAR(50), WSWOFUTID1 NUMBER, WSWOFUTID2 NUMBER, WSWOFU1 CHAR(1), WSWOFU2 CHAR(1), WSWOFU3 CHAR(50), WSWOFU4 CHAR(50), WSWOFU5 CHAR(100), WSWOFU6 CHAR(100), WSWOFU7 NUMBER, WSWOFU8 NUMBER, WSWOFU9 TIMESTAMP, WSWOFU10 TIMESTAMP);
CREATE TABLE SY.F95921 (RLFRROLE CHAR(10), RLTOROLE CHAR(10), RLEFFDT NUMBER(6), RLEXPIRDT NUMBER(6), RLFUROL1 CHAR(1));
CREATE TABLE SY.F00926 (RMROLE CHAR(10), RMLNGP CHAR(2), RMDL01 CHAR(30), RMSEQ NUMBER(7,0));
CREATE TABLE SY.F989998 (WCOBNM CHAR(100), WCOBJTYP CHAR(20), WCROBNM CHAR(100), WCROBJTYP CHAR(20));
CREATE TABLE SY.F989999 (WBOBNM CHAR(100), WBOBJTYP CHAR(20), WBUSER CHAR(10), WBLNGP CHAR(2), WBJPO BLOB, WBUPMJ NUMBER(6));
CREATE TABLE SY.F9210 (FRDTAI CHAR(10), FRDTAT CHAR(2), FROWTP NUMBER(5,0) DEFAULT 0, FRDTAS NUMBER(7,0), FRDTAD NUMBER(4,0) DEFAULT 0, FRCDEC NUMBER(4,0) DEFAULT 0, FRDVAL CHAR(40) DEFAULT ' ', FROWCT NUMBER(5,0) DEFAULT 0, FRCLAS CHAR(3) DEFAULT ' ', FRERUL CHAR(8) DEFAULT ' ', FRER1 CHAR(40) DEFAULT ' ', FRER2 CHAR(40) DEFAULT ' ', FRDRUL CHAR(8) DEFAULT ' ', FRDR1 CHAR(40) DEFAULT ' ', FROWER CHAR(32) DEFAULT ' ', FROWDR CHAR(32) DEFAULT ' ', FRSFID CHAR(10) DEFAULT ' ', FRNNSY CHAR(4) DEFAULT ' ', FRNNIX NUMBER(4,0) DEFAULT 0, FRUCHR CHAR(1) DEFAULT 'N', FRALBK CHAR(1) DEFAULT 'N', FRSCFG CHAR(1) DEFAULT 'N', FRFRDSCA CHAR(40));
CREATE TABLE SY.F986110 (JCJOBNBR NUMBER(8,0), JCEXEHOST CHAR(15), JCUSER CHAR(10), JCFNDFUF2 CHAR(50), JCFUNO CHAR(4), JCJOBSTS CHAR(1), JCJOBQUE CHAR(10), JCJOBPTY CHAR(1), JCPRTQ CHAR(30), JCSBMDATE NUMBER(6,0), JCSBMTIME NUMBER(6,0), JCACTDATE NUMBER(6,0), JCACTTIME NUMBER(6,0), JCSRVBLOBA BLOB);
CREATE TABLE SY.F9500001 (FCCFRCD CHAR(10), FCPATHCD CHAR(10), FCENHV CHAR(10), FCOBNM CHAR(10), FCFMNM CHAR(10), FCEVENT CHAR(30), FCDATP CHAR(30), FCAUDEN NUMBER(3,0), FCTGGL NUMBER(3,0), FCNUMSIG NUMBER(4,0), FCROLE1 CHAR(10), FCROLE2 CHAR(10), FCDFUSER NUMBER(3,0), FCDFPRE NUMBER(3,0), FCEXSIG NUMBER(3,0), FCRTRPT CHAR(1), FCRSN1 NUMBER(5,0), FCRSN2 NUMBER(5,0), FCSHTBL CHAR(10), FCTXMSG CHAR(80));
CREATE TABLE SY.F98950 (UOUSER CHAR(10), UOUOTY CHAR(2), UOOBNM CHAR(10), UOFMNM CHAR(10), UOVERS CHAR(10), UOILST CHAR(10), UOLNGP CHAR(2), UOSEQ NUMBER(5,0), UOBINDTA BLOB);
CREATE TABLE SY.F9865 (SWFMNM CHAR(10), SWOBNM CHAR(10), SWMD CHAR(60));
CREATE TABLE SY.F954001 (SCUGRP CHAR(10), SCENHV CHAR(10), SCWSTPNAME CHAR(30), SCWSTPVAL VARCHAR(32000));
CREATE TABLE SY.F954002 (MFUGRP CHAR(10), MFENHV CHAR(10), MFWSTPNAME CHAR(30), MFWSMSKF CHAR(100), MFWSMSKVAL VARCHAR(1024));
CREATE TABLE SY.F951000 (SCKEY CHAR(255), SCVALUE CHAR(255), SCDES CHAR(30), SCLEVEL CHAR(10), SCCATG CHAR(10));
CREATE TABLE SY.F00165 (GDOBNM CHAR(10), GDTXKY CHAR(254), GDMOSEQN NUMBER(5,0), GDGTMOTYPE CHAR(1), GDGTITNM CHAR(30), GDQUNAM CHAR(30), GDGTFILENM CHAR(254), GDTXFT BLOB, GDUSER CHAR(10), GDUPMJ NUMBER(6,0), GDTDAY NUMBER(6,0));
CREATE TABLE SY.F986102 (SIOBNM CHAR(10), SIENHV CHAR(10), SISVRHOST CHAR(40), SISVRPORT CHAR(10), SISVRSTATUS CHAR(2));
INSERT INTO SY.F98611 VALUES ('System - Local', 'O', 'localhost', '1521', 'jdbc:h2:./target/jde-web/e1;MODE=Oracle;AUTO_SERVER=TRUE', ' ', ' ', 'SY', 'Y', 'N', 'N', 'N');
INSERT INTO SY.F986101 VALUES ('DV920', 'DEFAULT', 'TBLE', '*PUBLIC', 'System - Local', 'AV', ' ');
-- business functions run on the enterprise server (the stand-in) of this logic data source, on [JDENET] serviceNameConnect
INSERT INTO SY.F98611 VALUES ('Enterprise Server - Local', 'O', 'localhost', ' ', ' ', ' ', ' ', ' ', 'Y', 'N', 'N', 'N');
INSERT INTO SY.F986101 VALUES ('DV920', 'DEFAULT', 'BSFN', '*PUBLIC', 'Enterprise Server - Local', 'AV', ' ');
INSERT INTO SY.F0092 (ULUSER, ULAN8, ULMNI, ULUTYP) VALUES ('JDE', 1001, 'G', 'USR');
INSERT INTO SY.F00921 (UOUSER, UOLNGP, UOCTR, UODSEP, UOFRMT, UODSTR, UOCO, UODECF, UOUTZ, UOTFMT, UOACCM) VALUES ('JDE', ' ', 'US', '/', 'MDE', 'USA', '00000', '.', 5, 1, '0');
INSERT INTO SY.F0093 VALUES ('JDE', 'DV920', 1);
INSERT INTO SY.F0094 VALUES ('DV920', 'Development', 'Y');
INSERT INTO SY.F00941 VALUES ('DV920', 'DV920', 'E920', 'Development');
INSERT INTO SY.F95921 (RLFRROLE, RLTOROLE, RLFUROL1) VALUES ('JDE', 'DEVROLE', '1');
INSERT INTO SY.F00085 VALUES ('USA', 3, 2, 1, 120, 11, 1, 1, 120, 60);
INSERT INTO SY.F0010 VALUES ('00000', 'System Company', 'Y');
INSERT INTO SY.F0010 VALUES ('00001', 'Financial Company', 'N');
INSERT INTO SY.F00950 (FSUSER, FSOBNM, FSFSTYPE, FSRUN, FSINST) VALUES ('*PUBLIC', 'WORKFLOW', 'M', '0', '1');
INSERT INTO SY.F9500001 (FCCFRCD, FCPATHCD, FCTGGL) VALUES ('2', 'DV920', 1);

-- Specs. The web client, JDBj and the business services read a table through its specs: the TABLE spec and the
-- DICT spec of each column, serialized in F989999. With specGenerateOnDemand (jdbj.ini) a spec that F989999
-- lacks is generated (WebJITI) from the spec-source rows below and stored there. A table's spec rows:
--   F98711  one row a column: table, data item, SQL column name (the table's prefix and the data item), sequence;
--   F98712  one row an index: table, index ID, description, primary ('1'), unique ('1');
--   F98713  one row an index column: table, index ID, sequence, data item, order ('A' or 'D').
-- A data item's spec rows (once for all tables):
--   F9200   data item, product code (glossary group 'D');
--   F9210   data item, type (the JDBj data type: 1 character, 2 string, 9 math numeric, 11 date, 15 integer,
--           17 binary, 55 universal time), length, name (and FRDTAD, the decimals of a number that has any);
--           the other columns have their defaults;
--   F9203   data item, description.
-- To ship a table: CREATE TABLE it above and add a block like those below, with the data items that no block
-- above defines. The specs of the spec-source tables themselves (which generation reads) and the data
-- structures that generation can't make come serialized in e1specs.sql, which the last line loads.
CREATE TABLE SY.F98711 (TDOBNM CHAR(10), TDOBND CHAR(10), TDSQLCLN CHAR(30), TDSEQN NUMBER(5,0));
CREATE TABLE SY.F98712 (TPOBNM CHAR(10), TPINID NUMBER(5,0), TPDL01 CHAR(30), TPPRIM CHAR(1), TPUKID CHAR(1));
CREATE TABLE SY.F98713 (TCOBNM CHAR(10), TCINID NUMBER(5,0), TCSEQN NUMBER(5,0), TCOBND CHAR(10), TCSRTO CHAR(1));
CREATE TABLE SY.F98740 (ERPRDTYP NUMBER(5,0), EROBNM CHAR(10), ERVERS CHAR(10), ERFMNM CHAR(10), ERCTRLID NUMBER(10,0), ERWEVENT NUMBER(10,0), EREVSK CHAR(36), ERUSER CHAR(10), ERPID CHAR(10), ERJOBN CHAR(10), ERUPMJ NUMBER(6,0), ERUPMT NUMBER(6,0), ERERBLOB BLOB);
CREATE TABLE SY.F9200 (FRDTAI CHAR(10), FRSY CHAR(4), FRGG CHAR(2) DEFAULT 'D');
CREATE TABLE SY.F9202 (FRDTAI CHAR(10), FRLNGP CHAR(2), FRSYR CHAR(4), FROWDI CHAR(40), FRCH1 CHAR(20), FRCH2 CHAR(20));
CREATE TABLE SY.F9203 (FRDTAI CHAR(10), FRLNGP CHAR(2) DEFAULT ' ', FRSYR CHAR(4) DEFAULT ' ', FRSCRN CHAR(10) DEFAULT ' ', FRDSCA CHAR(40));
CREATE TABLE SY.F9207 (FEDTAI CHAR(10), FEERRLVL CHAR(1));

-- F0092 User Profiles
INSERT INTO SY.F98711 VALUES ('F0092', 'USER', 'ULUSER', 1), ('F0092', 'AN8', 'ULAN8', 2),
  ('F0092', 'MNI', 'ULMNI', 3), ('F0092', 'OUTQ', 'ULOUTQ', 4), ('F0092', 'JOBQ', 'ULJOBQ', 5),
  ('F0092', 'JPTY', 'ULJPTY', 6), ('F0092', 'OPTY', 'ULOPTY', 7), ('F0092', 'LOGL', 'ULLOGL', 8),
  ('F0092', 'LOGS', 'ULLOGS', 9), ('F0092', 'LOGM', 'ULLOGM', 10), ('F0092', 'PFL', 'ULPFL', 11),
  ('F0092', 'AUTM', 'ULAUTM', 12), ('F0092', 'JOBM', 'ULJOBM', 13), ('F0092', 'KNWM', 'ULKNWM', 14),
  ('F0092', 'DPTM', 'ULDPTM', 15), ('F0092', 'UTYP', 'ULUTYP', 16), ('F0092', 'PGID', 'ULPGID', 17),
  ('F0092', 'MTRV', 'ULMTRV', 18), ('F0092', 'CMDE', 'ULCMDE', 19), ('F0092', 'CLIB', 'ULCLIB', 20),
  ('F0092', 'INPG', 'ULINPG', 21), ('F0092', 'LVLD', 'ULLVLD', 22), ('F0092', 'FSTP', 'ULFSTP', 23);
INSERT INTO SY.F98712 VALUES ('F0092', 1, 'User Profiles', '1', '1');
INSERT INTO SY.F98713 VALUES ('F0092', 1, 1, 'USER', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('USER', '00'), ('AN8', '00'), ('MNI', '00'), ('OUTQ', '00'),
  ('JOBQ', '00'), ('JPTY', '00'), ('OPTY', '00'), ('LOGL', '00'), ('LOGS', '00'), ('LOGM', '00'), ('PFL', '00'),
  ('AUTM', '00'), ('JOBM', '00'), ('KNWM', '00'), ('DPTM', '00'), ('UTYP', '00'), ('PGID', '00'), ('MTRV', '00'),
  ('CMDE', '00'), ('CLIB', '00'), ('INPG', '00'), ('LVLD', '00'), ('FSTP', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('USER', '2', 10, 'User ID'),
  ('AN8', '9', 8, 'Address Number'), ('MNI', '2', 10, 'Menu Identification'), ('OUTQ', '2', 10, 'Output Queue'),
  ('JOBQ', '2', 10, 'Job Queue'), ('JPTY', '2', 1, 'Job Priority'), ('OPTY', '2', 1, 'Output Priority'),
  ('LOGL', '2', 1, 'Log Level'), ('LOGS', '2', 2, 'Log Severity'), ('LOGM', '2', 1, 'Log Message Text'),
  ('PFL', '2', 10, 'Print File'), ('AUTM', '2', 10, 'Authority Message'), ('JOBM', '2', 10, 'Job Message'),
  ('KNWM', '2', 10, 'Knowledge Message'), ('DPTM', '2', 10, 'Department Message'), ('UTYP', '2', 3, 'User Type'),
  ('PGID', '2', 10, 'Program ID'), ('MTRV', '2', 1, 'Menu Traveling'), ('CMDE', '2', 1, 'Command Entry'),
  ('CLIB', '2', 10, 'Current Library'), ('INPG', '2', 10, 'Initial Program'), ('LVLD', '2', 1, 'Level of Detail'),
  ('FSTP', '2', 1, 'Fast Path');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('USER', 'User ID'), ('AN8', 'Address Number'),
  ('MNI', 'Menu Identification'), ('OUTQ', 'Output Queue'), ('JOBQ', 'Job Queue'), ('JPTY', 'Job Priority'),
  ('OPTY', 'Output Priority'), ('LOGL', 'Log Level'), ('LOGS', 'Log Severity'), ('LOGM', 'Log Message Text'),
  ('PFL', 'Print File'), ('AUTM', 'Authority Message'), ('JOBM', 'Job Message'), ('KNWM', 'Knowledge Message'),
  ('DPTM', 'Department Message'), ('UTYP', 'User Type'), ('PGID', 'Program ID'), ('MTRV', 'Menu Traveling'),
  ('CMDE', 'Command Entry'), ('CLIB', 'Current Library'), ('INPG', 'Initial Program'), ('LVLD', 'Level of Detail'),
  ('FSTP', 'Fast Path');

-- F00921 User Display Preferences
INSERT INTO SY.F98711 VALUES ('F00921', 'USER', 'UOUSER', 1), ('F00921', 'LNGP', 'UOLNGP', 2),
  ('F00921', 'CTR', 'UOCTR', 3), ('F00921', 'DSEP', 'UODSEP', 4), ('F00921', 'FRMT', 'UOFRMT', 5),
  ('F00921', 'RTL', 'UORTL', 6), ('F00921', 'DSTR', 'UODSTR', 7), ('F00921', 'CO', 'UOCO', 8),
  ('F00921', 'DECF', 'UODECF', 9), ('F00921', 'VPFX', 'UOVPFX', 10), ('F00921', 'UTZ', 'UOUTZ', 11),
  ('F00921', 'TFMT', 'UOTFMT', 12), ('F00921', 'ACCM', 'UOACCM', 13);
INSERT INTO SY.F98712 VALUES ('F00921', 1, 'User Display Preferences', '1', '1');
INSERT INTO SY.F98713 VALUES ('F00921', 1, 1, 'USER', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('LNGP', '00'), ('CTR', '00'), ('DSEP', '00'), ('FRMT', '00'),
  ('RTL', '00'), ('DSTR', '00'), ('CO', '00'), ('DECF', '00'), ('VPFX', '00'), ('UTZ', '00'), ('TFMT', '00'),
  ('ACCM', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('LNGP', '2', 2, 'Language'),
  ('CTR', '2', 3, 'Country'), ('DSEP', '1', 1, 'Date Separator'), ('FRMT', '2', 3, 'Date Format'),
  ('RTL', '1', 1, 'Right to Left'), ('DSTR', '2', 10, 'Daylight Saving Rule'), ('CO', '2', 5, 'Company'),
  ('DECF', '1', 1, 'Decimal Format'), ('VPFX', '2', 4, 'Version Prefix'), ('UTZ', '9', 3, 'User Time Zone'),
  ('TFMT', '9', 1, 'Time Format'), ('ACCM', '1', 1, 'Accessibility Mode');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('LNGP', 'Language'), ('CTR', 'Country'), ('DSEP', 'Date Separator'),
  ('FRMT', 'Date Format'), ('RTL', 'Right to Left'), ('DSTR', 'Daylight Saving Rule'), ('CO', 'Company'),
  ('DECF', 'Decimal Format'), ('VPFX', 'Version Prefix'), ('UTZ', 'User Time Zone'), ('TFMT', 'Time Format'),
  ('ACCM', 'Accessibility Mode');

-- F00922 User Display Preferences Tag
INSERT INTO SY.F98711 VALUES ('F00922', 'USER', 'UTUSER', 1), ('F00922', 'ICDS', 'UTICDS', 2),
  ('F00922', 'MKEY', 'UTMKEY', 3), ('F00922', 'CFG', 'UTCFG', 4);
INSERT INTO SY.F98712 VALUES ('F00922', 1, 'User Display Preferences Tag', '1', '1');
INSERT INTO SY.F98713 VALUES ('F00922', 1, 1, 'USER', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('ICDS', '00'), ('MKEY', '00'), ('CFG', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('ICDS', '1', 1, 'Icon Display'),
  ('MKEY', '2', 15, 'Machine Key'), ('CFG', '2', 10, 'Configuration');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('ICDS', 'Icon Display'), ('MKEY', 'Machine Key'),
  ('CFG', 'Configuration');

-- F0093 Library List Control
INSERT INTO SY.F98711 VALUES ('F0093', 'USER', 'LLUSER', 1), ('F0093', 'LL', 'LLLL', 2),
  ('F0093', 'SEQ', 'LLSEQ', 3);
INSERT INTO SY.F98712 VALUES ('F0093', 1, 'Library List Control', '1', '1');
INSERT INTO SY.F98713 VALUES ('F0093', 1, 1, 'USER', 'A'), ('F0093', 1, 2, 'LL', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('LL', '00'), ('SEQ', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('LL', '2', 10, 'Library List'),
  ('SEQ', '9', 5, 'Sequence Number');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('LL', 'Library List'), ('SEQ', 'Sequence Number');

-- F0094 Library List Master
INSERT INTO SY.F98711 VALUES ('F0094', 'LL', 'LMLL', 1), ('F0094', 'DL01', 'LMDL01', 2),
  ('F0094', 'WANF', 'LMWANF', 3);
INSERT INTO SY.F98712 VALUES ('F0094', 1, 'Library List Master', '1', '1');
INSERT INTO SY.F98713 VALUES ('F0094', 1, 1, 'LL', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('DL01', '00'), ('WANF', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('DL01', '2', 30, 'Description'),
  ('WANF', '1', 1, 'Web Enabled');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('DL01', 'Description'), ('WANF', 'Web Enabled');

-- F00941 Environment Detail
INSERT INTO SY.F98711 VALUES ('F00941', 'ENHV', 'EVENHV', 1), ('F00941', 'PATHCD', 'EVPATHCD', 2),
  ('F00941', 'RLS', 'EVRLS', 3), ('F00941', 'DL01', 'EVDL01', 4);
INSERT INTO SY.F98712 VALUES ('F00941', 1, 'Environment Detail', '1', '1');
INSERT INTO SY.F98713 VALUES ('F00941', 1, 1, 'ENHV', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('ENHV', '00'), ('PATHCD', '00'), ('RLS', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('ENHV', '2', 10, 'Environment'),
  ('PATHCD', '2', 10, 'Path Code'), ('RLS', '2', 10, 'Release');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('ENHV', 'Environment'), ('PATHCD', 'Path Code'), ('RLS', 'Release');

-- F0010 Company Constants
INSERT INTO SY.F98711 VALUES ('F0010', 'CO', 'CCCO', 1), ('F0010', 'NAME', 'CCNAME', 2),
  ('F0010', 'CRYR', 'CCCRYR', 3);
INSERT INTO SY.F98712 VALUES ('F0010', 1, 'Company Constants', '1', '1');
INSERT INTO SY.F98713 VALUES ('F0010', 1, 1, 'CO', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('NAME', '00'), ('CRYR', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('NAME', '2', 30, 'Name'),
  ('CRYR', '1', 1, 'Currency Conversion');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('NAME', 'Name'), ('CRYR', 'Currency Conversion');

-- F0004 User Defined Code Types
INSERT INTO SY.F98711 VALUES ('F0004', 'SY', 'DTSY', 1), ('F0004', 'RT', 'DTRT', 2), ('F0004', 'DL01', 'DTDL01', 3),
  ('F0004', 'CNUM', 'DTCNUM', 4), ('F0004', 'CDL', 'DTCDL', 5);
INSERT INTO SY.F98712 VALUES ('F0004', 1, 'User Defined Code Types', '1', '1');
INSERT INTO SY.F98713 VALUES ('F0004', 1, 1, 'SY', 'A'), ('F0004', 1, 2, 'RT', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('SY', '00'), ('RT', '00'), ('CNUM', '00'), ('CDL', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('SY', '2', 4, 'Product Code'),
  ('RT', '2', 2, 'User Defined Codes'), ('CNUM', '1', 1, 'Code Numeric'), ('CDL', '9', 2, 'Code Length');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('SY', 'Product Code'), ('RT', 'User Defined Codes'),
  ('CNUM', 'Code Numeric'), ('CDL', 'Code Length');

-- F0005 User Defined Codes
INSERT INTO SY.F98711 VALUES ('F0005', 'SY', 'DRSY', 1), ('F0005', 'RT', 'DRRT', 2), ('F0005', 'KY', 'DRKY', 3),
  ('F0005', 'LNGP', 'DRLNGP', 4), ('F0005', 'DL01', 'DRDL01', 5), ('F0005', 'DL02', 'DRDL02', 6),
  ('F0005', 'SPHD', 'DRSPHD', 7), ('F0005', 'UDCO', 'DRUDCO', 8), ('F0005', 'HRDC', 'DRHRDC', 9);
INSERT INTO SY.F98712 VALUES ('F0005', 1, 'User Defined Codes', '1', '1');
INSERT INTO SY.F98713 VALUES ('F0005', 1, 1, 'SY', 'A'), ('F0005', 1, 2, 'RT', 'A'), ('F0005', 1, 3, 'KY', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('KY', '00'), ('DL02', '00'), ('SPHD', '00'), ('UDCO', '00'),
  ('HRDC', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('KY', '2', 10, 'User Defined Code'),
  ('DL02', '2', 30, 'Description 02'), ('SPHD', '2', 10, 'Special Handling Code'), ('UDCO', '2', 4, 'Owner'),
  ('HRDC', '1', 1, 'Hard Coded');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('KY', 'User Defined Code'), ('DL02', 'Description 02'),
  ('SPHD', 'Special Handling Code'), ('UDCO', 'Owner'), ('HRDC', 'Hard Coded');

-- F00085 Daylight Saving Time Rules
INSERT INTO SY.F98711 VALUES ('F00085', 'DSTR', 'DSDSTR', 1), ('F00085', 'SMON', 'DSSMON', 2),
  ('F00085', 'SWK', 'DSSWK', 3), ('F00085', 'SDOW', 'DSSDOW', 4), ('F00085', 'SMIN', 'DSSMIN', 5),
  ('F00085', 'EMON', 'DSEMON', 6), ('F00085', 'EWK', 'DSEWK', 7), ('F00085', 'EDOW', 'DSEDOW', 8),
  ('F00085', 'EMIN', 'DSEMIN', 9), ('F00085', 'SAVM', 'DSSAVM', 10);
INSERT INTO SY.F98712 VALUES ('F00085', 1, 'Daylight Saving Time Rules', '1', '1');
INSERT INTO SY.F98713 VALUES ('F00085', 1, 1, 'DSTR', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('SMON', '00'), ('SWK', '00'), ('SDOW', '00'), ('SMIN', '00'),
  ('EMON', '00'), ('EWK', '00'), ('EDOW', '00'), ('EMIN', '00'), ('SAVM', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('SMON', '9', 2, 'Start Month'),
  ('SWK', '9', 1, 'Start Week'), ('SDOW', '9', 1, 'Start Day of Week'), ('SMIN', '9', 4, 'Start Minutes'),
  ('EMON', '9', 2, 'End Month'), ('EWK', '9', 1, 'End Week'), ('EDOW', '9', 1, 'End Day of Week'),
  ('EMIN', '9', 4, 'End Minutes'), ('SAVM', '9', 3, 'Saving Minutes');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('SMON', 'Start Month'), ('SWK', 'Start Week'),
  ('SDOW', 'Start Day of Week'), ('SMIN', 'Start Minutes'), ('EMON', 'End Month'), ('EWK', 'End Week'),
  ('EDOW', 'End Day of Week'), ('EMIN', 'End Minutes'), ('SAVM', 'Saving Minutes');

-- F00950 Security Workbench
INSERT INTO SY.F98711 VALUES ('F00950', 'USER', 'FSUSER', 1), ('F00950', 'OBNM', 'FSOBNM', 2),
  ('F00950', 'DTAI', 'FSDTAI', 3), ('F00950', 'FSTYPE', 'FSFSTYPE', 4), ('F00950', 'PTHCD', 'FSPTHCD', 5),
  ('F00950', 'FRVL', 'FSFRVL', 6), ('F00950', 'THVL', 'FSTHVL', 7), ('F00950', 'EXIT', 'FSEXIT', 8),
  ('F00950', 'TABID', 'FSTABID', 9), ('F00950', 'OBID', 'FSOBID', 10), ('F00950', 'VIEW', 'FSVIEW', 11),
  ('F00950', 'ADD', 'FSADD', 12), ('F00950', 'CHNG', 'FSCHNG', 13), ('F00950', 'DLT', 'FSDLT', 14),
  ('F00950', 'RUN', 'FSRUN', 15), ('F00950', 'INST', 'FSINST', 16), ('F00950', 'SLCT', 'FSSLCT', 17),
  ('F00950', 'COPY', 'FSCOPY', 18), ('F00950', 'SCRL', 'FSSCRL', 19), ('F00950', 'EXCL', 'FSEXCL', 20),
  ('F00950', 'FPTH', 'FSFPTH', 21), ('F00950', 'PVER', 'FSPVER', 22), ('F00950', 'CADD', 'FSCADD', 23);
INSERT INTO SY.F98712 VALUES ('F00950', 1, 'Security Workbench', '1', '1');
INSERT INTO SY.F98713 VALUES ('F00950', 1, 1, 'USER', 'A'), ('F00950', 1, 2, 'OBNM', 'A'),
  ('F00950', 1, 3, 'DTAI', 'A'), ('F00950', 1, 4, 'FSTYPE', 'A'), ('F00950', 1, 5, 'PTHCD', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('OBNM', '00'), ('DTAI', '00'), ('FSTYPE', '00'), ('PTHCD', '00'),
  ('FRVL', '00'), ('THVL', '00'), ('EXIT', '00'), ('TABID', '00'), ('OBID', '00'), ('VIEW', '00'), ('ADD', '00'),
  ('CHNG', '00'), ('DLT', '00'), ('RUN', '00'), ('INST', '00'), ('SLCT', '00'), ('COPY', '00'), ('SCRL', '00'),
  ('EXCL', '00'), ('FPTH', '00'), ('PVER', '00'), ('CADD', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('OBNM', '2', 10, 'Object Name'),
  ('DTAI', '2', 10, 'Data Item'), ('FSTYPE', '1', 1, 'Security Type'), ('PTHCD', '2', 10, 'Path Code'),
  ('FRVL', '2', 40, 'From Value'), ('THVL', '2', 40, 'Thru Value'), ('EXIT', '7', 10, 'Exit ID'),
  ('TABID', '7', 10, 'Tab ID'), ('OBID', '7', 10, 'Object ID'), ('VIEW', '1', 1, 'View'), ('ADD', '1', 1, 'Add'),
  ('CHNG', '1', 1, 'Change'), ('DLT', '1', 1, 'Delete'), ('RUN', '1', 1, 'Run'), ('INST', '1', 1, 'Install'),
  ('SLCT', '1', 1, 'Select'), ('COPY', '1', 1, 'Copy'), ('SCRL', '1', 1, 'Scroll to End'),
  ('EXCL', '1', 1, 'Exclusive'), ('FPTH', '1', 1, 'Fast Path'), ('PVER', '1', 1, 'Prompt for Version'),
  ('CADD', '1', 1, 'Change Add');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('OBNM', 'Object Name'), ('DTAI', 'Data Item'),
  ('FSTYPE', 'Security Type'), ('PTHCD', 'Path Code'), ('FRVL', 'From Value'), ('THVL', 'Thru Value'),
  ('EXIT', 'Exit ID'), ('TABID', 'Tab ID'), ('OBID', 'Object ID'), ('VIEW', 'View'), ('ADD', 'Add'),
  ('CHNG', 'Change'), ('DLT', 'Delete'), ('RUN', 'Run'), ('INST', 'Install'), ('SLCT', 'Select'), ('COPY', 'Copy'),
  ('SCRL', 'Scroll to End'), ('EXCL', 'Exclusive'), ('FPTH', 'Fast Path'), ('PVER', 'Prompt for Version'),
  ('CADD', 'Change Add');

-- F95921 Role Relationships
INSERT INTO SY.F98711 VALUES ('F95921', 'FRROLE', 'RLFRROLE', 1), ('F95921', 'TOROLE', 'RLTOROLE', 2),
  ('F95921', 'EFFDT', 'RLEFFDT', 3), ('F95921', 'EXPIRDT', 'RLEXPIRDT', 4), ('F95921', 'FUROL1', 'RLFUROL1', 5);
INSERT INTO SY.F98712 VALUES ('F95921', 1, 'Role Relationships', '1', '1');
INSERT INTO SY.F98713 VALUES ('F95921', 1, 1, 'FRROLE', 'A'), ('F95921', 1, 2, 'TOROLE', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('FRROLE', '95'), ('TOROLE', '95'), ('EFFDT', '95'), ('EXPIRDT', '95'),
  ('FUROL1', '95');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('FRROLE', '2', 10, 'From Role'),
  ('TOROLE', '2', 10, 'To Role'), ('EFFDT', '11', 6, 'Effective Date'), ('EXPIRDT', '11', 6, 'Expiration Date'),
  ('FUROL1', '1', 1, 'Include in All Roles');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('FRROLE', 'From Role'), ('TOROLE', 'To Role'),
  ('EFFDT', 'Effective Date'), ('EXPIRDT', 'Expiration Date'), ('FUROL1', 'Include in All Roles');

-- F00926 Role Descriptions
INSERT INTO SY.F98711 VALUES ('F00926', 'ROLE', 'RMROLE', 1), ('F00926', 'LNGP', 'RMLNGP', 2),
  ('F00926', 'DL01', 'RMDL01', 3), ('F00926', 'SEQ', 'RMSEQ', 4);
INSERT INTO SY.F98712 VALUES ('F00926', 1, 'Role Descriptions', '1', '1');
INSERT INTO SY.F98713 VALUES ('F00926', 1, 1, 'ROLE', 'A'), ('F00926', 1, 2, 'LNGP', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('ROLE', '95');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('ROLE', '2', 10, 'Role');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('ROLE', 'Role');

-- F986110 Job Control Status Master
INSERT INTO SY.F98711 VALUES ('F986110', 'JOBNBR', 'JCJOBNBR', 1), ('F986110', 'EXEHOST', 'JCEXEHOST', 2),
  ('F986110', 'USER', 'JCUSER', 3), ('F986110', 'FNDFUF2', 'JCFNDFUF2', 4), ('F986110', 'FUNO', 'JCFUNO', 5),
  ('F986110', 'JOBSTS', 'JCJOBSTS', 6), ('F986110', 'JOBQUE', 'JCJOBQUE', 7), ('F986110', 'JOBPTY', 'JCJOBPTY', 8),
  ('F986110', 'PRTQ', 'JCPRTQ', 9), ('F986110', 'SBMDATE', 'JCSBMDATE', 10),
  ('F986110', 'SBMTIME', 'JCSBMTIME', 11), ('F986110', 'ACTDATE', 'JCACTDATE', 12),
  ('F986110', 'ACTTIME', 'JCACTTIME', 13), ('F986110', 'SRVBLOBA', 'JCSRVBLOBA', 14);
INSERT INTO SY.F98712 VALUES ('F986110', 1, 'Job Control Status Master', '1', '1');
INSERT INTO SY.F98713 VALUES ('F986110', 1, 1, 'JOBNBR', 'A'), ('F986110', 1, 2, 'EXEHOST', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('JOBNBR', '98'), ('EXEHOST', '98'), ('FNDFUF2', '98'), ('FUNO', '98'),
  ('JOBSTS', '98'), ('JOBQUE', '98'), ('JOBPTY', '98'), ('PRTQ', '98'), ('SBMDATE', '98'), ('SBMTIME', '98'),
  ('ACTDATE', '98'), ('ACTTIME', '98'), ('SRVBLOBA', '98');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('JOBNBR', '9', 8, 'Job Number'),
  ('EXEHOST', '2', 15, 'Execution Host'), ('FNDFUF2', '2', 50, 'Report and Version'),
  ('FUNO', '2', 4, 'Function Use'), ('JOBSTS', '1', 1, 'Job Status'), ('JOBQUE', '2', 10, 'Job Queue'),
  ('JOBPTY', '1', 1, 'Job Priority'), ('PRTQ', '2', 30, 'Print Queue'), ('SBMDATE', '11', 6, 'Submitted Date'),
  ('SBMTIME', '9', 6, 'Submitted Time'), ('ACTDATE', '11', 6, 'Last Activity Date'),
  ('ACTTIME', '9', 6, 'Last Activity Time'), ('SRVBLOBA', '17', 30000, 'Server Data');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('JOBNBR', 'Job Number'), ('EXEHOST', 'Execution Host'),
  ('FNDFUF2', 'Report and Version'), ('FUNO', 'Function Use'), ('JOBSTS', 'Job Status'), ('JOBQUE', 'Job Queue'),
  ('JOBPTY', 'Job Priority'), ('PRTQ', 'Print Queue'), ('SBMDATE', 'Submitted Date'), ('SBMTIME', 'Submitted Time'),
  ('ACTDATE', 'Last Activity Date'), ('ACTTIME', 'Last Activity Time'), ('SRVBLOBA', 'Server Data');

-- F9500001 CFR Configuration
INSERT INTO SY.F98711 VALUES ('F9500001', 'CFRCD', 'FCCFRCD', 1), ('F9500001', 'PATHCD', 'FCPATHCD', 2),
  ('F9500001', 'ENHV', 'FCENHV', 3), ('F9500001', 'OBNM', 'FCOBNM', 4), ('F9500001', 'FMNM', 'FCFMNM', 5),
  ('F9500001', 'EVENT', 'FCEVENT', 6), ('F9500001', 'DATP', 'FCDATP', 7), ('F9500001', 'AUDEN', 'FCAUDEN', 8),
  ('F9500001', 'TGGL', 'FCTGGL', 9), ('F9500001', 'NUMSIG', 'FCNUMSIG', 10), ('F9500001', 'ROLE1', 'FCROLE1', 11),
  ('F9500001', 'ROLE2', 'FCROLE2', 12), ('F9500001', 'DFUSER', 'FCDFUSER', 13),
  ('F9500001', 'DFPRE', 'FCDFPRE', 14), ('F9500001', 'EXSIG', 'FCEXSIG', 15), ('F9500001', 'RTRPT', 'FCRTRPT', 16),
  ('F9500001', 'RSN1', 'FCRSN1', 17), ('F9500001', 'RSN2', 'FCRSN2', 18), ('F9500001', 'SHTBL', 'FCSHTBL', 19),
  ('F9500001', 'TXMSG', 'FCTXMSG', 20);
INSERT INTO SY.F98712 VALUES ('F9500001', 1, 'CFR Configuration', '1', '1');
INSERT INTO SY.F98713 VALUES ('F9500001', 1, 1, 'CFRCD', 'A'), ('F9500001', 1, 2, 'PATHCD', 'A'),
  ('F9500001', 1, 3, 'OBNM', 'A'), ('F9500001', 1, 4, 'FMNM', 'A'), ('F9500001', 1, 5, 'EVENT', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('CFRCD', '95'), ('FMNM', '95'), ('EVENT', '95'), ('DATP', '95'),
  ('AUDEN', '95'), ('TGGL', '95'), ('NUMSIG', '95'), ('ROLE1', '95'), ('ROLE2', '95'), ('DFUSER', '95'),
  ('DFPRE', '95'), ('EXSIG', '95'), ('RTRPT', '95'), ('RSN1', '95'), ('RSN2', '95'), ('SHTBL', '95'),
  ('TXMSG', '95');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('CFRCD', '2', 10, 'CFR Code'),
  ('FMNM', '2', 10, 'Form Name'), ('EVENT', '2', 30, 'Event'), ('DATP', '2', 30, 'Data Type'),
  ('AUDEN', '9', 1, 'Audit Enabled'), ('TGGL', '15', 1, 'Toggle'), ('NUMSIG', '15', 2, 'Number of Signatures'),
  ('ROLE1', '2', 10, 'Role 1'), ('ROLE2', '2', 10, 'Role 2'), ('DFUSER', '15', 1, 'Default User'),
  ('DFPRE', '15', 1, 'Default Prefix'), ('EXSIG', '9', 1, 'Extra Signature'), ('RTRPT', '1', 1, 'Reason Report'),
  ('RSN1', '9', 3, 'Reason 1'), ('RSN2', '9', 3, 'Reason 2'), ('SHTBL', '2', 10, 'Shadow Table'),
  ('TXMSG', '2', 80, 'Text Message');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('CFRCD', 'CFR Code'), ('FMNM', 'Form Name'), ('EVENT', 'Event'),
  ('DATP', 'Data Type'), ('AUDEN', 'Audit Enabled'), ('TGGL', 'Toggle'), ('NUMSIG', 'Number of Signatures'),
  ('ROLE1', 'Role 1'), ('ROLE2', 'Role 2'), ('DFUSER', 'Default User'), ('DFPRE', 'Default Prefix'),
  ('EXSIG', 'Extra Signature'), ('RTRPT', 'Reason Report'), ('RSN1', 'Reason 1'), ('RSN2', 'Reason 2'),
  ('SHTBL', 'Shadow Table'), ('TXMSG', 'Text Message');

-- F98950 User Overrides
INSERT INTO SY.F98711 VALUES ('F98950', 'USER', 'UOUSER', 1), ('F98950', 'UOTY', 'UOUOTY', 2),
  ('F98950', 'OBNM', 'UOOBNM', 3), ('F98950', 'FMNM', 'UOFMNM', 4), ('F98950', 'VERS', 'UOVERS', 5),
  ('F98950', 'ILST', 'UOILST', 6), ('F98950', 'LNGP', 'UOLNGP', 7), ('F98950', 'SEQ', 'UOSEQ', 8),
  ('F98950', 'BINDTA', 'UOBINDTA', 9);
INSERT INTO SY.F98712 VALUES ('F98950', 1, 'User Overrides', '1', '1');
INSERT INTO SY.F98713 VALUES ('F98950', 1, 1, 'USER', 'A'), ('F98950', 1, 2, 'UOTY', 'A'),
  ('F98950', 1, 3, 'OBNM', 'A'), ('F98950', 1, 4, 'FMNM', 'A'), ('F98950', 1, 5, 'VERS', 'A'),
  ('F98950', 1, 6, 'LNGP', 'A'), ('F98950', 1, 7, 'SEQ', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('UOTY', '98'), ('VERS', '98'), ('ILST', '98'), ('BINDTA', '98');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('UOTY', '2', 2, 'User Override Type'),
  ('VERS', '2', 10, 'Version'), ('ILST', '2', 10, 'Item List'), ('BINDTA', '17', 30000, 'Binary Data');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('UOTY', 'User Override Type'), ('VERS', 'Version'),
  ('ILST', 'Item List'), ('BINDTA', 'Binary Data');

-- F9865 Form Information
INSERT INTO SY.F98711 VALUES ('F9865', 'FMNM', 'SWFMNM', 1), ('F9865', 'OBNM', 'SWOBNM', 2),
  ('F9865', 'MD', 'SWMD', 3);
INSERT INTO SY.F98712 VALUES ('F9865', 1, 'Form Information', '1', '1');
INSERT INTO SY.F98713 VALUES ('F9865', 1, 1, 'FMNM', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('MD', '98');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('MD', '2', 60, 'Member Description');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('MD', 'Member Description');

-- F954001 Soft Coding Records
INSERT INTO SY.F98711 VALUES ('F954001', 'UGRP', 'SCUGRP', 1), ('F954001', 'ENHV', 'SCENHV', 2),
  ('F954001', 'WSTPNAME', 'SCWSTPNAME', 3), ('F954001', 'WSTPVAL', 'SCWSTPVAL', 4);
INSERT INTO SY.F98712 VALUES ('F954001', 1, 'Soft Coding Records', '1', '1');
INSERT INTO SY.F98713 VALUES ('F954001', 1, 1, 'UGRP', 'A'), ('F954001', 1, 2, 'ENHV', 'A'),
  ('F954001', 1, 3, 'WSTPNAME', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('UGRP', '95'), ('WSTPNAME', '95'), ('WSTPVAL', '95');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('UGRP', '2', 10, 'User or Role'),
  ('WSTPNAME', '2', 30, 'Template Name'), ('WSTPVAL', '2', 32000, 'Template Value');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('UGRP', 'User or Role'), ('WSTPNAME', 'Template Name'),
  ('WSTPVAL', 'Template Value');

-- F954002 Soft Coding Masked Fields
INSERT INTO SY.F98711 VALUES ('F954002', 'UGRP', 'MFUGRP', 1), ('F954002', 'ENHV', 'MFENHV', 2),
  ('F954002', 'WSTPNAME', 'MFWSTPNAME', 3), ('F954002', 'WSMSKF', 'MFWSMSKF', 4),
  ('F954002', 'WSMSKVAL', 'MFWSMSKVAL', 5);
INSERT INTO SY.F98712 VALUES ('F954002', 1, 'Soft Coding Masked Fields', '1', '1');
INSERT INTO SY.F98713 VALUES ('F954002', 1, 1, 'UGRP', 'A'), ('F954002', 1, 2, 'ENHV', 'A'),
  ('F954002', 1, 3, 'WSTPNAME', 'A'), ('F954002', 1, 4, 'WSMSKF', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('WSMSKF', '95'), ('WSMSKVAL', '95');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('WSMSKF', '2', 100, 'Masked Field'),
  ('WSMSKVAL', '2', 1024, 'Masked Value');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('WSMSKF', 'Masked Field'), ('WSMSKVAL', 'Masked Value');

-- F951000 Business Service Properties
INSERT INTO SY.F98711 VALUES ('F951000', 'SCKEY', 'SCKEY', 1), ('F951000', 'SCVALUE', 'SCVALUE', 2),
  ('F951000', 'SCDES', 'SCDES', 3), ('F951000', 'SCLEVEL', 'SCLEVEL', 4), ('F951000', 'SCCATG', 'SCCATG', 5);
INSERT INTO SY.F98712 VALUES ('F951000', 1, 'Business Service Properties', '1', '1');
INSERT INTO SY.F98713 VALUES ('F951000', 1, 1, 'SCKEY', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('SCKEY', '95'), ('SCVALUE', '95'), ('SCDES', '95'), ('SCLEVEL', '95'),
  ('SCCATG', '95');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('SCKEY', '2', 255, 'Property Key'),
  ('SCVALUE', '2', 255, 'Property Value'), ('SCDES', '2', 30, 'Property Description'),
  ('SCLEVEL', '2', 10, 'Property Level'), ('SCCATG', '2', 10, 'Property Category');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('SCKEY', 'Property Key'), ('SCVALUE', 'Property Value'),
  ('SCDES', 'Property Description'), ('SCLEVEL', 'Property Level'), ('SCCATG', 'Property Category');

-- F00165 Media Objects Storage
INSERT INTO SY.F98711 VALUES ('F00165', 'OBNM', 'GDOBNM', 1), ('F00165', 'TXKY', 'GDTXKY', 2),
  ('F00165', 'MOSEQN', 'GDMOSEQN', 3), ('F00165', 'GTMOTYPE', 'GDGTMOTYPE', 4), ('F00165', 'GTITNM', 'GDGTITNM', 5),
  ('F00165', 'QUNAM', 'GDQUNAM', 6), ('F00165', 'GTFILENM', 'GDGTFILENM', 7), ('F00165', 'TXFT', 'GDTXFT', 8),
  ('F00165', 'USER', 'GDUSER', 9), ('F00165', 'UPMJ', 'GDUPMJ', 10), ('F00165', 'TDAY', 'GDTDAY', 11);
INSERT INTO SY.F98712 VALUES ('F00165', 1, 'Media Objects Storage', '1', '1');
INSERT INTO SY.F98713 VALUES ('F00165', 1, 1, 'OBNM', 'A'), ('F00165', 1, 2, 'TXKY', 'A'),
  ('F00165', 1, 3, 'MOSEQN', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('TXKY', '00'), ('MOSEQN', '00'), ('GTMOTYPE', '00'), ('GTITNM', '00'),
  ('QUNAM', '00'), ('GTFILENM', '00'), ('TXFT', '00'), ('UPMJ', '00'), ('TDAY', '00');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('TXKY', '2', 254, 'Generic Text Key'),
  ('MOSEQN', '9', 5, 'Media Object Sequence'), ('GTMOTYPE', '1', 1, 'Media Object Type'),
  ('GTITNM', '2', 30, 'Item Name'), ('QUNAM', '2', 30, 'Queue Name'), ('GTFILENM', '2', 254, 'File Name'),
  ('TXFT', '17', 30000, 'Text'), ('UPMJ', '11', 6, 'Date Updated'), ('TDAY', '9', 6, 'Time of Day');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('TXKY', 'Generic Text Key'), ('MOSEQN', 'Media Object Sequence'),
  ('GTMOTYPE', 'Media Object Type'), ('GTITNM', 'Item Name'), ('QUNAM', 'Queue Name'), ('GTFILENM', 'File Name'),
  ('TXFT', 'Text'), ('UPMJ', 'Date Updated'), ('TDAY', 'Time of Day');

-- F986102 Business Services Server Map
INSERT INTO SY.F98711 VALUES ('F986102', 'OBNM', 'SIOBNM', 1), ('F986102', 'ENHV', 'SIENHV', 2),
  ('F986102', 'SVRHOST', 'SISVRHOST', 3), ('F986102', 'SVRPORT', 'SISVRPORT', 4),
  ('F986102', 'SVRSTATUS', 'SISVRSTATUS', 5);
INSERT INTO SY.F98712 VALUES ('F986102', 1, 'Business Services Server Map', '1', '1');
INSERT INTO SY.F98713 VALUES ('F986102', 1, 1, 'OBNM', 'A'), ('F986102', 1, 2, 'ENHV', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('SVRHOST', '98'), ('SVRPORT', '98'), ('SVRSTATUS', '98');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('SVRHOST', '2', 40, 'Server Host'),
  ('SVRPORT', '2', 10, 'Server Port'), ('SVRSTATUS', '2', 2, 'Server Status');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('SVRHOST', 'Server Host'), ('SVRPORT', 'Server Port'),
  ('SVRSTATUS', 'Server Status');

-- F9860 Object Librarian Master, F9862 Object Librarian Function Detail: the business functions of the enterprise
-- server stand-in (function.NAME of its settings), their module and library, where the online spec source of the
-- connector and the business services finds them (BSFNLookup)
CREATE TABLE SY.F9862 (SIOBNM CHAR(10), SIFCTNM CHAR(32), SIDSTNM CHAR(10), SIMD CHAR(60));
INSERT INTO SY.F9860 VALUES ('CCUSTOM', 'Custom business functions', 'BL', '55', '55', ' '),
  ('B0000001', 'Stand-in business functions', 'BSFN', '55', '55', 'CCUSTOM');
INSERT INTO SY.F9862 VALUES ('B0000001', 'AddNumbers', 'D0000001', 'Add numbers'),
  ('B0000001', 'ToUpperCase', 'D0000002', 'Upper-case a text'), ('B0000001', 'SetStoredValue', 'D0000003', 'Store a value'),
  ('B0000001', 'GetStoredValue', 'D0000004', 'Read a stored value');
INSERT INTO SY.F98711 VALUES ('F9860', 'OBNM', 'SIOBNM', 1), ('F9860', 'MD', 'SIMD', 2), ('F9860', 'FUNO', 'SIFUNO', 3),
  ('F9860', 'SY', 'SISY', 4), ('F9860', 'SYR', 'SISYR', 5), ('F9860', 'PARDLL', 'SIPARDLL', 6),
  ('F9862', 'OBNM', 'SIOBNM', 1), ('F9862', 'FCTNM', 'SIFCTNM', 2), ('F9862', 'DSTNM', 'SIDSTNM', 3),
  ('F9862', 'MD', 'SIMD', 4);
INSERT INTO SY.F98712 VALUES ('F9860', 1, 'Object Librarian Master', '1', '1'),
  ('F9862', 1, 'Function Detail', '1', '1');
INSERT INTO SY.F98713 VALUES ('F9860', 1, 1, 'OBNM', 'A'), ('F9862', 1, 1, 'OBNM', 'A'), ('F9862', 1, 2, 'FCTNM', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('SYR', '98'), ('PARDLL', '98'), ('FCTNM', '98'), ('DSTNM', '98');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('SYR', '2', 4, 'Reporting System'),
  ('PARDLL', '2', 10, 'Parent Library'), ('FCTNM', '2', 32, 'Function Name'), ('DSTNM', '2', 10, 'Data Structure');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('SYR', 'Reporting System'), ('PARDLL', 'Parent Library'),
  ('FCTNM', 'Function Name'), ('DSTNM', 'Data Structure');

-- Data items of the spec-source tables F98711, F98712, F98713 and F98740
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('OBND', '98'), ('SQLCLN', '98'), ('SEQN', '98'), ('INID', '98'),
  ('PRIM', '98'), ('UKID', '98'), ('SRTO', '98'), ('PRDTYP', '98'), ('CTRLID', '98'), ('WEVENT', '98'),
  ('EVSK', '98'), ('PID', '98'), ('JOBN', '98'), ('UPMT', '98'), ('ERBLOB', '98');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('OBND', '2', 10, 'Data Item'),
  ('SQLCLN', '2', 30, 'Column Name'), ('SEQN', '9', 5, 'Sequence'), ('INID', '9', 5, 'Index ID'),
  ('PRIM', '1', 1, 'Primary Index'), ('UKID', '1', 1, 'Unique Index'), ('SRTO', '1', 1, 'Sort Order'),
  ('PRDTYP', '9', 5, 'Product Type'), ('CTRLID', '9', 10, 'Control ID'), ('WEVENT', '9', 10, 'Event ID'),
  ('EVSK', '2', 36, 'Event Spec Key'), ('PID', '2', 10, 'Program ID'), ('JOBN', '2', 10, 'Work Station ID'),
  ('UPMT', '9', 6, 'Time Last Updated'), ('ERBLOB', '17', 30000, 'Event Rules');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('OBND', 'Data Item'), ('SQLCLN', 'Column Name'), ('SEQN', 'Sequence'),
  ('INID', 'Index ID'), ('PRIM', 'Primary Index'), ('UKID', 'Unique Index'), ('SRTO', 'Sort Order'),
  ('PRDTYP', 'Product Type'), ('CTRLID', 'Control ID'), ('WEVENT', 'Event ID'), ('EVSK', 'Event Spec Key'),
  ('PID', 'Program ID'), ('JOBN', 'Work Station ID'), ('UPMT', 'Time Last Updated'), ('ERBLOB', 'Event Rules');

-- The tables the Java business functions read (src/main/resources/LocalLogicCatalog.xml), empty: address book
-- (F0101), date fiscal patterns (F0008) and the company's current period (F0010), automatic accounting
-- instructions (F0012), alternate account descriptions (F0901D), item location quantities (F41021) and work
-- order headers (F4801).
CREATE TABLE SY.F0101 (ABAN8 NUMBER(8,0), ABALPH CHAR(40), ABEFTB NUMBER(6,0), ABTXCT CHAR(20), ABCM CHAR(2),
  ABAN81 NUMBER(8,0), ABAN82 NUMBER(8,0), ABAN83 NUMBER(8,0), ABAN84 NUMBER(8,0), ABAN85 NUMBER(8,0),
  ABAN86 NUMBER(8,0), ABMCU CHAR(12), ABLNGP CHAR(2), ABTAX CHAR(20), ABTAXC CHAR(1), ABSYNCS NUMBER(15,0));
CREATE TABLE SY.F0008 (CDDTPN CHAR(1), CDDFYJ NUMBER(6,0), CDFQ CHAR(1), CDD01J NUMBER(6,0), CDD02J NUMBER(6,0),
  CDD03J NUMBER(6,0), CDD04J NUMBER(6,0), CDD05J NUMBER(6,0), CDD06J NUMBER(6,0), CDD07J NUMBER(6,0),
  CDD08J NUMBER(6,0), CDD09J NUMBER(6,0), CDD10J NUMBER(6,0), CDD11J NUMBER(6,0), CDD12J NUMBER(6,0),
  CDD13J NUMBER(6,0), CDD14J NUMBER(6,0));
ALTER TABLE SY.F0010 ADD (CCDTPN CHAR(1), CCDFYJ NUMBER(6,0), CCPNC NUMBER(2,0));
CREATE TABLE SY.F0012 (KGITEM CHAR(6), KGCO CHAR(5), KGOBJ CHAR(6), KGSUB CHAR(8));
CREATE TABLE SY.F0901D (GDAID CHAR(8), GDLNGP CHAR(2), GDDL01 CHAR(30));
CREATE TABLE SY.F41021 (LIITM NUMBER(8,0), LIMCU CHAR(12), LILOCN CHAR(20), LILOTN CHAR(30), LIPQOH NUMBER(15,0),
  LIPREQ NUMBER(15,0), LIQWBO NUMBER(15,0), LIQTTR NUMBER(15,0), LIQTIN NUMBER(15,0), LIQTO1 NUMBER(15,0),
  LIQTO2 NUMBER(15,0), LIPCOM NUMBER(15,0), LIHCOM NUMBER(15,0), LIOT1P NUMBER(15,0), LIOT2P NUMBER(15,0),
  LIQOWO NUMBER(15,0));
CREATE TABLE SY.F4801 (WADOCO NUMBER(8,0), WACO CHAR(5));
INSERT INTO SY.F98711 VALUES ('F0101', 'AN8', 'ABAN8', 1), ('F0101', 'ALPH', 'ABALPH', 2), ('F0101', 'EFTB', 'ABEFTB', 3),
  ('F0101', 'TXCT', 'ABTXCT', 4), ('F0101', 'CM', 'ABCM', 5), ('F0101', 'AN81', 'ABAN81', 6), ('F0101', 'AN82', 'ABAN82', 7),
  ('F0101', 'AN83', 'ABAN83', 8), ('F0101', 'AN84', 'ABAN84', 9), ('F0101', 'AN85', 'ABAN85', 10),
  ('F0101', 'AN86', 'ABAN86', 11), ('F0101', 'MCU', 'ABMCU', 12), ('F0101', 'LNGP', 'ABLNGP', 13),
  ('F0101', 'TAX', 'ABTAX', 14), ('F0101', 'TAXC', 'ABTAXC', 15), ('F0101', 'SYNCS', 'ABSYNCS', 16),
  ('F0008', 'DTPN', 'CDDTPN', 1), ('F0008', 'DFYJ', 'CDDFYJ', 2), ('F0008', 'FQ', 'CDFQ', 3),
  ('F0008', 'D01J', 'CDD01J', 4), ('F0008', 'D02J', 'CDD02J', 5), ('F0008', 'D03J', 'CDD03J', 6),
  ('F0008', 'D04J', 'CDD04J', 7), ('F0008', 'D05J', 'CDD05J', 8), ('F0008', 'D06J', 'CDD06J', 9),
  ('F0008', 'D07J', 'CDD07J', 10), ('F0008', 'D08J', 'CDD08J', 11), ('F0008', 'D09J', 'CDD09J', 12),
  ('F0008', 'D10J', 'CDD10J', 13), ('F0008', 'D11J', 'CDD11J', 14), ('F0008', 'D12J', 'CDD12J', 15),
  ('F0008', 'D13J', 'CDD13J', 16), ('F0008', 'D14J', 'CDD14J', 17),
  ('F0010', 'DTPN', 'CCDTPN', 4), ('F0010', 'DFYJ', 'CCDFYJ', 5), ('F0010', 'PNC', 'CCPNC', 6),
  ('F0012', 'ITEM', 'KGITEM', 1), ('F0012', 'CO', 'KGCO', 2), ('F0012', 'OBJ', 'KGOBJ', 3), ('F0012', 'SUB', 'KGSUB', 4),
  ('F0901D', 'AID', 'GDAID', 1), ('F0901D', 'LNGP', 'GDLNGP', 2), ('F0901D', 'DL01', 'GDDL01', 3),
  ('F41021', 'ITM', 'LIITM', 1), ('F41021', 'MCU', 'LIMCU', 2), ('F41021', 'LOCN', 'LILOCN', 3),
  ('F41021', 'LOTN', 'LILOTN', 4), ('F41021', 'PQOH', 'LIPQOH', 5), ('F41021', 'PREQ', 'LIPREQ', 6),
  ('F41021', 'QWBO', 'LIQWBO', 7), ('F41021', 'QTTR', 'LIQTTR', 8), ('F41021', 'QTIN', 'LIQTIN', 9),
  ('F41021', 'QTO1', 'LIQTO1', 10), ('F41021', 'QTO2', 'LIQTO2', 11), ('F41021', 'PCOM', 'LIPCOM', 12),
  ('F41021', 'HCOM', 'LIHCOM', 13), ('F41021', 'OT1P', 'LIOT1P', 14), ('F41021', 'OT2P', 'LIOT2P', 15),
  ('F41021', 'QOWO', 'LIQOWO', 16),
  ('F4801', 'DOCO', 'WADOCO', 1), ('F4801', 'CO', 'WACO', 2);
INSERT INTO SY.F98712 VALUES ('F0101', 1, 'Address Book Master', '1', '1'), ('F0008', 1, 'Date Fiscal Patterns', '1', '1'),
  ('F0012', 1, 'Accounting Instructions', '1', '1'), ('F0901D', 1, 'Account Descriptions', '1', '1'),
  ('F41021', 1, 'Item Location', '1', '1'), ('F4801', 1, 'Work Order Header', '1', '1');
INSERT INTO SY.F98713 VALUES ('F0101', 1, 1, 'AN8', 'A'), ('F0008', 1, 1, 'DTPN', 'A'), ('F0008', 1, 2, 'DFYJ', 'A'),
  ('F0012', 1, 1, 'ITEM', 'A'), ('F0012', 1, 2, 'CO', 'A'), ('F0901D', 1, 1, 'AID', 'A'), ('F0901D', 1, 2, 'LNGP', 'A'),
  ('F41021', 1, 1, 'ITM', 'A'), ('F41021', 1, 2, 'MCU', 'A'), ('F41021', 1, 3, 'LOCN', 'A'), ('F41021', 1, 4, 'LOTN', 'A'),
  ('F4801', 1, 1, 'DOCO', 'A');
INSERT INTO SY.F9200 (FRDTAI, FRSY) VALUES ('ALPH', '01'), ('EFTB', '01'), ('TXCT', '01'), ('CM', '01'),
  ('AN81', '01'), ('AN82', '01'), ('AN83', '01'), ('AN84', '01'), ('AN85', '01'), ('AN86', '01'), ('MCU', '00'),
  ('TAX', '01'), ('TAXC', '01'), ('SYNCS', '01'), ('DTPN', '00'), ('DFYJ', '00'), ('FQ', '00'), ('PNC', '00'),
  ('D01J', '00'), ('D02J', '00'), ('D03J', '00'), ('D04J', '00'), ('D05J', '00'), ('D06J', '00'), ('D07J', '00'),
  ('D08J', '00'), ('D09J', '00'), ('D10J', '00'), ('D11J', '00'), ('D12J', '00'), ('D13J', '00'), ('D14J', '00'),
  ('ITEM', '00'), ('OBJ', '09'), ('SUB', '09'), ('AID', '09'), ('ITM', '41'), ('LOCN', '41'), ('LOTN', '41'),
  ('PQOH', '41'), ('PREQ', '41'), ('QWBO', '41'), ('QTTR', '41'), ('QTIN', '41'), ('QTO1', '41'), ('QTO2', '41'),
  ('PCOM', '41'), ('HCOM', '41'), ('OT1P', '41'), ('OT2P', '41'), ('QOWO', '41'), ('DOCO', '48');
INSERT INTO SY.F9210 (FRDTAI, FRDTAT, FRDTAS, FRFRDSCA) VALUES ('ALPH', '2', 40, 'Alpha Name'),
  ('EFTB', '11', 6, 'Effective Date'), ('TXCT', '2', 20, 'Tax Certificate'), ('CM', '2', 2, 'Credit Message'),
  ('AN81', '9', 8, 'Related Address 1'), ('AN82', '9', 8, 'Related Address 2'), ('AN83', '9', 8, 'Related Address 3'),
  ('AN84', '9', 8, 'Related Address 4'), ('AN85', '9', 8, 'Related Address 5'), ('AN86', '9', 8, 'Related Address 6'),
  ('MCU', '2', 12, 'Business Unit'), ('TAX', '2', 20, 'Tax ID'), ('TAXC', '1', 1, 'Person/Corporation Code'),
  ('SYNCS', '9', 15, 'Synchronization Status'), ('DTPN', '1', 1, 'Date Pattern'), ('DFYJ', '11', 6, 'Fiscal Year Begins'),
  ('FQ', '1', 1, 'Fiscal Quarter Pattern'), ('PNC', '9', 2, 'Current Period'), ('D01J', '11', 6, 'Period 1 End'),
  ('D02J', '11', 6, 'Period 2 End'), ('D03J', '11', 6, 'Period 3 End'), ('D04J', '11', 6, 'Period 4 End'),
  ('D05J', '11', 6, 'Period 5 End'), ('D06J', '11', 6, 'Period 6 End'), ('D07J', '11', 6, 'Period 7 End'),
  ('D08J', '11', 6, 'Period 8 End'), ('D09J', '11', 6, 'Period 9 End'), ('D10J', '11', 6, 'Period 10 End'),
  ('D11J', '11', 6, 'Period 11 End'), ('D12J', '11', 6, 'Period 12 End'), ('D13J', '11', 6, 'Period 13 End'),
  ('D14J', '11', 6, 'Period 14 End'), ('ITEM', '2', 6, 'AAI Item'), ('OBJ', '2', 6, 'Object Account'),
  ('SUB', '2', 8, 'Subsidiary'), ('AID', '2', 8, 'Account ID'), ('ITM', '9', 8, 'Short Item Number'),
  ('LOCN', '2', 20, 'Location'), ('LOTN', '2', 30, 'Lot Number'), ('PQOH', '9', 15, 'Quantity On Hand'),
  ('PREQ', '9', 15, 'Quantity On Purchase Order'), ('QWBO', '9', 15, 'Quantity On Work Order Receipt'),
  ('QTTR', '9', 15, 'Quantity In Transit'), ('QTIN', '9', 15, 'Quantity In Inspection'),
  ('QTO1', '9', 15, 'Quantity In Operation 1'), ('QTO2', '9', 15, 'Quantity In Operation 2'),
  ('PCOM', '9', 15, 'Quantity Soft Committed'), ('HCOM', '9', 15, 'Quantity Hard Committed'),
  ('OT1P', '9', 15, 'Quantity Other 1'), ('OT2P', '9', 15, 'Quantity Other 2'), ('QOWO', '9', 15, 'Quantity On Work Order'),
  ('DOCO', '9', 8, 'Order Number');
INSERT INTO SY.F9203 (FRDTAI, FRDSCA) VALUES ('ALPH', 'Alpha Name'), ('EFTB', 'Effective Date'),
  ('TXCT', 'Tax Certificate'), ('CM', 'Credit Message'), ('AN81', 'Related Address 1'),
  ('AN82', 'Related Address 2'), ('AN83', 'Related Address 3'), ('AN84', 'Related Address 4'),
  ('AN85', 'Related Address 5'), ('AN86', 'Related Address 6'), ('MCU', 'Business Unit'), ('TAX', 'Tax ID'),
  ('TAXC', 'Person/Corporation Code'), ('SYNCS', 'Synchronization Status'), ('DTPN', 'Date Pattern'),
  ('DFYJ', 'Fiscal Year Begins'), ('FQ', 'Fiscal Quarter Pattern'), ('PNC', 'Current Period'),
  ('D01J', 'Period 1 End'), ('D02J', 'Period 2 End'), ('D03J', 'Period 3 End'), ('D04J', 'Period 4 End'),
  ('D05J', 'Period 5 End'), ('D06J', 'Period 6 End'), ('D07J', 'Period 7 End'), ('D08J', 'Period 8 End'),
  ('D09J', 'Period 9 End'), ('D10J', 'Period 10 End'), ('D11J', 'Period 11 End'), ('D12J', 'Period 12 End'),
  ('D13J', 'Period 13 End'), ('D14J', 'Period 14 End'), ('ITEM', 'AAI Item'), ('OBJ', 'Object Account'),
  ('SUB', 'Subsidiary'), ('AID', 'Account ID'), ('ITM', 'Short Item Number'), ('LOCN', 'Location'),
  ('LOTN', 'Lot Number'), ('PQOH', 'Quantity On Hand'), ('PREQ', 'Quantity On Purchase Order'),
  ('QWBO', 'Quantity On Work Order Receipt'), ('QTTR', 'Quantity In Transit'), ('QTIN', 'Quantity In Inspection'),
  ('QTO1', 'Quantity In Operation 1'), ('QTO2', 'Quantity In Operation 2'), ('PCOM', 'Quantity Soft Committed'),
  ('HCOM', 'Quantity Hard Committed'), ('OT1P', 'Quantity Other 1'), ('OT2P', 'Quantity Other 2'),
  ('QOWO', 'Quantity On Work Order'), ('DOCO', 'Order Number');

RUNSCRIPT FROM 'src/main/webapp/WEB-INF/e1specs.sql';
