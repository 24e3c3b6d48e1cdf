-- getTriCodeEntity: the code's name (and the values its callers read as other1..)
SELECT TRI_CODE AS CODE, TRI_NAME_S AS NAMES, TRI_NAME_K AS NAMEK
  FROM TRI_MST
 WHERE TRI_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
