SELECT * FROM T1_AP0230
WHERE KAI_CODE = /*kaicode*/'001' AND PRG_ID = 'AP0230' AND USR_ID = /*userid*/'U'
/*IF strflg != null && strflg != ""*/AND ROW_TYPE = /*strflg*/'0'/*END*/
ORDER BY DEPCODE, SORTCODE1, SORTCODE2, CURCODE
