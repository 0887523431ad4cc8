// Stand-in for XUpdate's PromptEntity: the prompt's look; the app's own prompter reads nothing from it.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
