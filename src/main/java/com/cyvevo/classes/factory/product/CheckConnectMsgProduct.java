/*
 * Its execute does nothing, so using this product sends no message.
 */
package com.cyvevo.classes.factory.product;

import com.cyvevo.classes.factory.MsgProduct;

/*
* 检测连接消息，不发送任何内容
* */
public class CheckConnectMsgProduct implements MsgProduct {

    @Override
    public void execute(String studentId, String teacherId) {
    }
}
