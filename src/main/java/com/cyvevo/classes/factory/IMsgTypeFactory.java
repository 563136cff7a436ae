package com.cyvevo.classes.factory;

/*
* socket消息接收工厂类接口  -----总接口
* */
public interface IMsgTypeFactory {

}
