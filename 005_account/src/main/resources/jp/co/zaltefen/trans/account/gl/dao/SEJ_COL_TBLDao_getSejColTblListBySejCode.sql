SELECT * FROM SEJ_COL_TBL WHERE SEJ_CODE = /*sejCode*/'01'
AND ((/*sumKbn*/'0' = '0' AND SEJ_KBN = '00') OR (/*sumKbn*/'0' <> '0' AND SEJ_KBN IN ('10', '11', '12')))
ORDER BY SEJ_KBN, COL_SEQ
