SELECT * FROM SEJ_MST WHERE SEJ_SEQ = 1
/*IF sejCode != null && sejCode != ""*/AND SEJ_CODE = /*sejCode*/'01'/*END*/
/*IF sejName != null && sejName != ""*/AND SEJ_NAME = /*sejName*/'a'/*END*/
ORDER BY SEJ_CODE
