SELECT AC_CODE CODE, AC_NAMES NAME, AC_READING SEARCH_NAME FROM HB_AC_MST
WHERE KAI_CODE = /*KaiCode*/'001'
/*IF AcCode != null && AcCode != ""*/AND AC_CODE LIKE /*AcCode*/'A%'/*END*/
/*IF AcName != null && AcName != ""*/AND AC_NAMES LIKE /*AcName*/'%a%'/*END*/
/*IF AcNameK != null && AcNameK != ""*/AND AC_READING LIKE /*AcNameK*/'%a%'/*END*/
/*IF AcType != null && AcType != ""*/AND (AC_TYPE = /*AcType*/1 OR AC_TYPE = 9)/*END*/
/*IF Date != null*/AND /*Date*/'2026-04-01' BETWEEN STR_DATE AND END_DATE/*END*/
ORDER BY AC_CODE
